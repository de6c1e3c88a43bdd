/*
 * Declares a final class with no fields or methods, using only the default constructor.
 */
package com.cylanix.unifiedmodules.coredeeplinks.ui;

public final class DeepLinkScreen {
}
