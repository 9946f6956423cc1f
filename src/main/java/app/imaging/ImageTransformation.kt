package app.imaging

import android.graphics.Bitmap
import coil.bitmap.BitmapPool
import coil.size.Size

/**
 * Takes coil's bitmap pool alongside coil's target Size; key() identifies the
 * transformation.
 */
interface ImageTransformation {
    /**
     * Returns the key that identifies this transformation.
     */
    fun key(): String

    /**
     * Transforms [input] for a target of the given [size].
     *
     * @param pool - the bitmap pool handed to the transformation.
     * @param input - [Bitmap] to be transformed.
     * @param size - size of the target.
     */
    suspend fun transform(pool: BitmapPool, input: Bitmap, size: Size): Bitmap
}
