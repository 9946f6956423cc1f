package app.util.bitmask

/**
 * A fixed-length array of [Int] values where presence of each element is tracked via an internal
 * bitmask rather than a separate list of keys.
 *
 * Each bit position in [presenceMask] corresponds to an index in [values]. This allows
 * constant-time membership checks and avoids allocating a separate key structure. The backing
 * array has 10 slots.
 *
 * Typical usage:
 * ```kotlin
 * val tags = BitmaskIntArray()
 * tags.setValue(0, 42)
 * if (tags.hasValue(0)) { ... }
 * ```
 */
class BitmaskIntArray {

    /**
     * Bit *n* is set when index *n* has been explicitly populated via [setValue].
     * Starts at 0 (no indices present).
     */
    var presenceMask: Int = 0

    /**
     * Fixed-size backing array. Slots whose bit is not set in [presenceMask] hold whatever value
     * was last written there (initially 0) and must not be treated as meaningful.
     */
    val values: IntArray = IntArray(10)

    /**
     * Returns the value stored at [index].
     *
     * Always returns the raw backing-array slot regardless of whether the slot has been
     * populated; use [hasValue] to guard against reading uninitialized data.
     *
     * @throws ArrayIndexOutOfBoundsException if [index] is outside `0 until values.size`.
     */
    fun valueAt(index: Int): Int {
        return values[index]
    }

    /**
     * Returns [values]`[1]` if slot 1 has been populated, or `-1` otherwise.
     *
     * Equivalent to `if (hasValue(1)) valueAt(1) else -1` but expressed as a single call
     * for convenience.
     */
    fun slot1OrNegative(): Int {
        // Bit 1 is 0b10, which is 1 shl 1. A stored -1 reads the same as an empty slot.
        return if ((presenceMask and 0b0000_0010) != 0) values[1] else -1
    }

    /**
     * Returns [values]`[7]` if slot 7 has been populated, or `65535` (0xFFFF) otherwise.
     *
     * The sentinel `65535` represents the maximum unsigned 16-bit value (`0xFFFF`).
     */
    fun slot7OrMaxShort(): Int {
        // 0b1000_0000 is 1 shl 7 = 128. A stored 65535 cannot be told apart from an empty slot.
        return if ((presenceMask and 0b1000_0000) != 0) values[7] else 65535
    }

    /**
     * Returns [values]`[4]` if slot 4 has been populated, or [Int.MAX_VALUE] otherwise.
     */
    fun slot4OrMaxInt(): Int {
        // 0b0001_0000 is 1 shl 4 = 16.
        return if ((presenceMask and 0b0001_0000) != 0) values[4] else Int.MAX_VALUE
    }

    /**
     * Returns [values]`[5]` if slot 5 has been populated, or [default] otherwise.
     */
    fun slot5OrDefault(default: Int): Int {
        return if ((presenceMask and 0b0010_0000) != 0) values[5] else default
    }

    /**
     * Returns `true` if the slot at [index] has been explicitly populated via [setValue].
     *
     * @param index zero-based slot index; must be in `0 until values.size`.
     */
    fun hasValue(index: Int): Boolean {
        // The JVM shift uses only the low 5 bits of index, so hasValue(33) tests bit 1, the same
        // as hasValue(1). Indices 10..31 and negative ones are false unless presenceMask was
        // written directly.
        return (presenceMask and (1 shl index)) != 0
    }

    /**
     * Copies every populated slot from [other] into this instance via [setValue], overwriting
     * any previously stored values at those indices.
     */
    fun copyFrom(other: BitmaskIntArray) {
        var i = 0
        while (i < values.size) {
            // The post-increment yields 0..9. The bound comes from this instance's size, which
            // equals other's because both arrays are always 10 long.
            val currentIndex = i++
            if (other.hasValue(currentIndex)) {
                setValue(currentIndex, other.valueAt(currentIndex))
            }
        }
    }

    /**
     * Stores [value] at [index] and marks that slot as present in the bitmask.
     *
     * Silently ignores out-of-bounds indices (negative or >= `values.size`) without throwing.
     *
     * @return this instance, enabling fluent chaining.
     */
    fun setValue(index: Int, value: Int): BitmaskIntArray {
        // Checking the bounds before the bit is set keeps setValue from marking any bit outside
        // 0..9.
        if (index in values.indices) {
            // For example, a mask of 0b101 with setValue(1, x) becomes 0b111. Setting an index
            // twice leaves the mask unchanged and overwrites the value.
            presenceMask = presenceMask or (1 shl index)
            values[index] = value
        }
        return this
    }

    /**
     * Returns the total number of slots that have been explicitly populated.
     *
     * Equivalent to `Integer.bitCount(presenceMask)`.
     */
    fun countSet(): Int {
        // presenceMask is a public var, so bits written to it directly are counted too. Through
        // setValue alone the result is between 0 and 10.
        return Integer.bitCount(presenceMask)
    }

    companion object
}
