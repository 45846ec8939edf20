/*
 * Makes each image decoded with this listener allocate its bitmap in ordinary software memory,
 * chosen once the header is read.
 */
package editor.pdf

import android.graphics.ImageDecoder

class ImageHeaderDecodedListener : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(
        decoder: ImageDecoder,
        info: ImageDecoder.ImageInfo,
        source: ImageDecoder.Source,
    ) {
        decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
    }
}
