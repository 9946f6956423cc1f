package com.sysavia.kb_common

/**
 * Runs the main looper until [until] holds (requests run on worker threads), for at most ten seconds. Each round runs
 * the looper's due tasks as idle() does, but at most a hundred, since a screen that lays itself out again on every
 * frame never lets the looper go idle.
 */
fun settle(until: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    val looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper())
    while (!until() && System.currentTimeMillis() < end) {
        var tasks = 0
        while (!looper.isIdle && tasks++ < 100) looper.runOneTask()
        Thread.sleep(10)
    }
}
