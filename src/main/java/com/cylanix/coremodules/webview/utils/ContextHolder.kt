/*
 * Holds one Context with a strong reference for as long as the holder lives.
 */
package com.cylanix.coremodules.webview.utils

import android.content.Context

class ContextHolder(val context: Context)
