/*
 * Declares an internal annotation that @Keep preserves through code shrinking.
 */
package com.cylanix.core.libs.accountsession.di

import androidx.annotation.Keep

@Keep
internal annotation class LibraryScope
