/*
 * Declares a marker annotation with no members, which @Keep keeps through code shrinking.
 */
package com.cylanix.coremodules.webview.di

import androidx.annotation.Keep

@Keep
annotation class InstanceScope
