package com.cylanix.unifiedmodules.coredeeplinks.ui

import android.content.Context
import deeplinkapi.DeepLinkConfig

internal class ContextHolder(val context: Context) : DeepLinkConfig
