package com.sysavia.yx

/** Build values the shell reads; a Gradle build would generate them. */
object BuildConfig {
    const val APP_VERSION_NAME = "2.1.0"
}
