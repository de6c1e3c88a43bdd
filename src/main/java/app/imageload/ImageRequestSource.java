package app.imageload;

import coil3.Image;
import coil3.decode.ImageSource;

/**
 * Pairs a request's image source with its image.
 */
public interface ImageRequestSource
{
    ImageSource getSource();

    Image getOptions();
}
