/*
 * Builds an ImageRequest from a context and a DisplayScaleProvider; Companion exposes
 * MetricsProviderFactory.INSTANCE for callers that need an implementation.
 */
package app.metrics;

import android.content.ContextWrapper;

import app.image.ImageRequest;

import org.jetbrains.annotations.NotNull;

public interface MetricsFactory {

    @NotNull
    public static final MetricsProviderFactory Companion = MetricsProviderFactory.INSTANCE;

    ImageRequest createMetrics(ContextWrapper context,
                               DisplayScaleProvider displayScaleProvider);

}
