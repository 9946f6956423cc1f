/*
 * Fixed-size byte buffer that writes chunks one after another and wraps to the start when the next
 * chunk would not fit. drain resets the position and returns a full copy of the buffer.
 */
package com.sysavia.kb_home.voicerecord

class RingBuffer(
	size: Int
) {
	@Volatile
	var writeIndex = 0
	private val buffer: ByteArray = ByteArray(size)
	@Synchronized
	fun write(byteArray: ByteArray): Int = let {
		// Example with a buffer of size 10 and 4-byte chunks: the first two writes return 1 and
		// then 2. On the third write, 4+8>10, so it restarts at 0 and returns 1.
		if (writeIndex == buffer.size || byteArray.size + writeIndex > buffer.size)
			writeIndex = 0
		//复制数据
		System.arraycopy(byteArray, 0, buffer, writeIndex, byteArray.size)
		writeIndex += byteArray.size
		writeIndex / byteArray.size
	}
	@Synchronized
	fun drain() = let {
		writeIndex=0
		val byteArray = ByteArray(buffer.size)
		System.arraycopy(buffer, 0, byteArray, 0, byteArray.size)
		byteArray
	}
}
