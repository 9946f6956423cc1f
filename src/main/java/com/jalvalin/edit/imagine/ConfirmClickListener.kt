/*
 * Callback that YxEditTextImagine calls after its start button has requested navigation.
 */
package com.jalvalin.edit.imagine

interface ConfirmClickListener {
    fun onConfirm()
}
