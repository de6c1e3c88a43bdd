package app.imageload;

import coil3.p_2;

/**
 * Pairs a request's image source with its p_2 options.
 */
public interface ImageRequestSource
{
    ImageSource getSource();

    p_2 getOptions();
}
