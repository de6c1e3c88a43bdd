/*
 * Decodes a source into a resource at a requested width and height, and reports beforehand whether
 * it handles that source under the options.
 */
package image.pipeline;

import engine.DecodedResource;

import java.io.IOException;

public interface ResourceDecoder {
    DecodedResource decode(Object source, int width, int height, Options2 options) throws IOException;

    boolean handles(Object source, Options2 options) throws IOException;
}
