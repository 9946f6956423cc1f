package config

/**
 * Build settings that the code reads; a Gradle build would generate them. The backend address and
 * the transport key are settings too: the system properties yx.api.host, yx.chat.host and yx.aes.key, which the
 * start and the tests point at the local stand-in.
 */
object BuildConfig {
    const val IS_DEBUG = false
}

object AppConfig {
    @JvmField
    val isDebug = BuildConfig.IS_DEBUG

    /** Backend address (scheme://host:port); null keeps the host that RetrofitManager gives. */
    val apiHost: String? get() = System.getProperty("yx.api.host")

    /** AES key of the request and response bodies, 16 bytes. */
    val aesKey: String get() = System.getProperty("yx.aes.key", "yx-transport-key")
    /** Address of the chat stream server that the bench screen (MainActivity) talks to. */
    val chatHost: String get() = System.getProperty("yx.chat.host", "http://chat.example:8888")
}

object EnvConfig {
    @JvmField
    val isDebug = BuildConfig.IS_DEBUG
}
