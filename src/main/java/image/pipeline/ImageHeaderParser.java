/*
 * Reads image metadata from a stream or a byte buffer: the orientation, with a byte pool passed
 * in, and the image type. Each method may throw IOException when reading fails.
 */
package image.pipeline;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import pool.BytePool;

public interface ImageHeaderParser {

    int getOrientation(InputStream inputStream, BytePool bytePool) throws IOException;

    ImageHeaderParser$ImageType getStreamType(InputStream inputStream) throws IOException;

    ImageHeaderParser$ImageType getBufferType(ByteBuffer byteBuffer) throws IOException;
}
