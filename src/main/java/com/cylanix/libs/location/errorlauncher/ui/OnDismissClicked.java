/*
 * Singleton action for a dismiss click; equals treats every OnDismissClicked as equal and hashCode
 * is constant, so the two stay consistent.
 */
package com.cylanix.libs.location.errorlauncher.ui;

public final class OnDismissClicked implements ErrorLauncherAction {
    /**
     * Shared instance that ErrorLauncherAction exposes as its OnDismissClicked constant.
     */
    public static final OnDismissClicked INSTANCE = new OnDismissClicked();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnDismissClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 2105787652;
    }

    @Override
    public String toString() {
        return "OnDismissClicked";
    }
}
