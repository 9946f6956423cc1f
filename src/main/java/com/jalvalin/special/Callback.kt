/*
 * A fun interface with no arguments or result, so lambdas convert to it.
 */
package com.jalvalin.special

fun interface Callback {
    fun call()
}
