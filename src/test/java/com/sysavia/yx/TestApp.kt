package com.sysavia.yx

import org.koin.core.context.stopKoin

/**
 * MyApp as Robolectric starts it for each test. The test JVM, and with it Koin's global context, outlives one
 * test, so the previous test's Koin is stopped before MyApp starts its own.
 */
class TestApp : MyApp() {
    override fun onCreate() {
        stopKoin()
        super.onCreate()
    }
}
