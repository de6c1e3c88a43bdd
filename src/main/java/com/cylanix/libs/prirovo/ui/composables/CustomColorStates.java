/*
 * Value type for four packed color longs: base, hover, active and disabled. equals compares the
 * raw longs field by field. hashCode folds them with multiplier 31 in the same order. toString
 * renders each color through ComposeJava.colorToString.
 */
package com.cylanix.libs.prirovo.ui.composables;


import composeinterop.ComposeJava;
import androidx.compose.ui.graphics.Color;

public final class CustomColorStates {
    public final long base;
    public final long hover;
    public final long active;
    public final long disabled;

    public CustomColorStates(long base, long hover, long active, long disabled) {
        this.base = base;
        this.hover = hover;
        this.active = active;
        this.disabled = disabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomColorStates)) {
            return false;
        }
        CustomColorStates customColorStates = (CustomColorStates) other;
        // A raw long comparison, so two colors are equal only if every bit of their packed values
        // matches.
        if (!(this.base == customColorStates.base)) {
            return false;
        }
        if (!(this.hover == customColorStates.hover)) {
            return false;
        }
        if (!(this.active == customColorStates.active)) {
            return false;
        }
        if (!(this.disabled == customColorStates.disabled)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Color.Companion colorCompanion = Color.Companion;
        // With field hashes h1 to h4 the result is ((h1*31 + h2)*31 + h3)*31 + h4; int overflow
        // wraps silently.
        int withBase = Long.hashCode(this.base) * 31;
        int withHover = (withBase + Long.hashCode(this.hover)) * 31;
        int withActive = (withHover + Long.hashCode(this.active)) * 31;
        return Long.hashCode(this.disabled) + withActive;
    }

    @Override
    public final String toString() {
        // Each color is formatted by ComposeJava.colorToString rather than printed as a raw long.
        String baseText = ComposeJava.colorToString(this.base);
        String hoverText = ComposeJava.colorToString(this.hover);
        String activeText = ComposeJava.colorToString(this.active);
        String disabledText = ComposeJava.colorToString(this.disabled);
        return new StringBuilder("CustomColorStates(base=").append(baseText).append(", hover=").append(hoverText).append(", active=").append(activeText).append(", disabled=").append(disabledText).append(")").toString();
    }
}
