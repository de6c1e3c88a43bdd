/*
 * Marker annotation with no members, kept at runtime and protected by @Keep.
 */
package com.cylanix.libs.prirovo.di

import androidx.annotation.Keep

@Keep
@Retention(AnnotationRetention.RUNTIME)
annotation class LibraryScope()
