package app.compat.suppress

import a6.ExceptionStrategy

/**
 * An [ExceptionStrategy] that uses [Throwable.addSuppressed]
 * to record the suppressed exception, making it visible via [Throwable.getSuppressed].
 *
 * On Android below API 19 the base implementation is used unchanged.
 */
open class SuppressedExceptionStrategy : ExceptionStrategy() {

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Throwable.addSuppressed exists on Android only from API 19. Older levels fall back to
        // the base behaviour.
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    /**
     * Returns true if the current SDK version is >= [targetSdk].
     * Returns true when the SDK version is unknown (not running on Android).
     */
    fun isSdkAtLeast(targetSdk: Int): Boolean {
        // This is read once, when SdkIntHolder initialises, and never again.
        val sdkInt = SdkIntHolder.sdkInt
        // null means the SDK level is unknown – treat as newest
        return sdkInt == null || sdkInt >= targetSdk
    }

    object SdkIntHolder {
        // Only positive SDK levels are accepted
        @JvmField
        val sdkInt: Int? = try {
            // Reflection lets this load off Android. Any failure, including a non-Int value,
            // becomes null, which counts as newest.
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        } catch (_: Throwable) {
            // Zero or negative levels also become null through takeIf.
            null
        }?.takeIf { it > 0 }
    }
}
