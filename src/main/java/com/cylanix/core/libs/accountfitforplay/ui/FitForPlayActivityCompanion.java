package com.cylanix.core.libs.accountfitforplay.ui;

/**
 * Final and memberless; it adds no behaviour of its own.
 */
public final class FitForPlayActivityCompanion {
}
