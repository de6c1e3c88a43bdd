package ui.color;

import androidx.compose.ui.graphics.K_2;

/**
 * Holds shared color constants.
 */
public abstract class Colors {
    /**
     * Computed once when the class loads and shared by every caller.
     */
    public static final long DefaultColor = K_2.d(4292848199L);
}
