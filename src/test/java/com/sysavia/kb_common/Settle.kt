package com.sysavia.kb_common

/** Runs the main looper until [until] holds (requests run on worker threads), for at most ten seconds. */
fun settle(until: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!until() && System.currentTimeMillis() < end) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
