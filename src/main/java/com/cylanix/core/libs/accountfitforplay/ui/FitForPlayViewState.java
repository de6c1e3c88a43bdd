package com.cylanix.core.libs.accountfitforplay.ui;

/**
 * Final and memberless; it carries no view fields.
 */
public final class FitForPlayViewState {
}
