package com.cylanix.unifiedmodules.coredeeplinks.ui

/** What the deep link screen tells its view model. */
sealed interface DeepLinkListener

/** The intent carried no URL. */
data object OnUrlMissing : DeepLinkListener

/** The screen came back to the front. */
data object OnResume : DeepLinkListener

/** The web view screen was opened over this one. */
data object OnWebViewOpened : DeepLinkListener
