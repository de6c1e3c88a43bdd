/*
 * Shared default Compose color, built once from a packed long value.
 */
package ui.color;

import androidx.compose.ui.graphics.ColorKt;


public abstract class Colors {
    public static final long DefaultColor = ColorKt.Color(4292848199L);
}
