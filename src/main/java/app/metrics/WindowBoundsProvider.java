/*
 * Returns the window bounds of an activity as a Rect; Companion exposes
 * WindowBoundsFactory.INSTANCE.
 */
package app.metrics;

import android.app.Activity;
import android.graphics.Rect;

import org.jetbrains.annotations.NotNull;

public interface WindowBoundsProvider {

    @NotNull
    public static final WindowBoundsFactory Companion = WindowBoundsFactory.INSTANCE;

    Rect getWindowBounds(Activity activity);
}
