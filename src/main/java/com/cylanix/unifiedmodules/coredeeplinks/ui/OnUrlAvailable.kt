/*
 * This is the action for a non-blank URL taken from the launching intent.
 */
package com.cylanix.unifiedmodules.coredeeplinks.ui

internal data class OnUrlAvailable(val url: String) : DeepLinkListener
