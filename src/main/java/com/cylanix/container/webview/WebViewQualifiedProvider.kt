/*
 * Resolves one value from the activity's Koin scope under the given qualifier each time it is
 * invoked. Selector 0 looks up a Boolean, using the boxed class so the lookup uses the object
 * type. Selector 1 and any other value both look up a String.
 */
package com.cylanix.container.webview

import kotlin.jvm.internal.Reflection
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
// Lazily resolves a qualified value from the activity's scope; the selector picks the value type.
internal class WebViewQualifiedProvider(private val activity: WebViewActivity, private val qualifier: Qualifier, private val selector: Int) : () -> Any? {
    override fun invoke(): Any? = when (this.selector) {
        0 -> this.activity.getKoinScope().get<Any>(Reflection.getOrCreateKotlinClass(Boolean::class.javaObjectType), this.qualifier, null)
        1 -> this.activity.getKoinScope().get<Any>(Reflection.getOrCreateKotlinClass(String::class.java), this.qualifier, null)
        else -> this.activity.getKoinScope().get<Any>(Reflection.getOrCreateKotlinClass(String::class.java), this.qualifier, null)
    }
}
