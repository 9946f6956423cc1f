package com.jalvalin.special

/**
 * A no-argument hook with no result; implementers supply call().
 */
interface Callback {
    fun call()
}
