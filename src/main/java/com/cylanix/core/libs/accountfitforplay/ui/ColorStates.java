/*
 * Value holder for four colors packed as longs, one per interaction state, with equality, hashing
 * and printing all computed over the four values.
 */
package com.cylanix.core.libs.accountfitforplay.ui;

import composeinterop.ComposeJava;
import androidx.compose.ui.graphics.Color;



public final class ColorStates {
    public final long active;
    public final long base;
    public final long disabled;
    public final long hover;

    /**
     * All four parameters are long, so the compiler cannot catch swapped arguments; callers must
     * keep the order base, hover, active, disabled.
     */
    public ColorStates(long base, long hover, long active, long disabled) {
        this.base = base;
        this.hover = hover;
        this.active = active;
        this.disabled = disabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorStates)) {
            return false;
        }
        ColorStates colorStates = (ColorStates) obj;
        // Equal only when all four fields match; a new field must be added here and
        // in hashCode.
        if (!(this.base == colorStates.base) || !(this.hover == colorStates.hover) || !(this.active == colorStates.active) || !(this.disabled == colorStates.disabled)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Color.Companion colorCompanion = Color.Companion;
        // Folds the four hashes with multiplier 31 in the order base, hover, active, disabled;
        // with hashes 1, 2, 3 and 4 this gives ((1*31+2)*31+3)*31+4 = 31810.
        return Long.hashCode(this.disabled) + ((Long.hashCode(this.base) * 31 + Long.hashCode(this.hover)) * 31 + Long.hashCode(this.active)) * 31;
    }

    @Override
    public final String toString() {
        // Each color is formatted by ComposeJava.colorToString rather than printed as a raw long.
        String base = ComposeJava.colorToString(this.base);
        String hover = ComposeJava.colorToString(this.hover);
        String active = ComposeJava.colorToString(this.active);
        String disabled = ComposeJava.colorToString(this.disabled);
        StringBuilder newStringBuilderWithParts = new StringBuilder("ColorStates(base=").append(base).append(", hover=").append(hover).append(", active=");
        return newStringBuilderWithParts.append(active).append(", disabled=").append(disabled).append(")").toString();
    }
}
