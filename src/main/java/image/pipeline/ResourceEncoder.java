/*
 * Adds an options-driven encode strategy to the file check it inherits.
 */
package image.pipeline;

import com.bumptech.glide.load.EncodeStrategy;

public interface ResourceEncoder extends FileDecoder {
    EncodeStrategy getEncodeStrategy(Options2 options);
}
