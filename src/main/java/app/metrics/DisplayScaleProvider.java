/*
 * Supplies a display scale for a context; Companion exposes DisplayScaleFactory.INSTANCE.
 */
package app.metrics;

import android.content.ContextWrapper;

import org.jetbrains.annotations.NotNull;

public interface DisplayScaleProvider {

    @NotNull
    public static final DisplayScaleFactory Companion = DisplayScaleFactory.INSTANCE;

    float getDisplayScale(ContextWrapper context);
}
