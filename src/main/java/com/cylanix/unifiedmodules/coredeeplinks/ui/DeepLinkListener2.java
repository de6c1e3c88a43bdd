/*
 * Declares a public interface with no methods, so any class can implement it.
 */
package com.cylanix.unifiedmodules.coredeeplinks.ui;

public interface DeepLinkListener2 {
}
