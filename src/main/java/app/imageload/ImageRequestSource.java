package app.imageload;

import coil3.Image;

/**
 * Pairs a request's image source with its image.
 */
public interface ImageRequestSource
{
    ImageSource getSource();

    Image getOptions();
}
