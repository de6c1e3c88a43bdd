package com.cylanix.container.webview

import kotlin.jvm.internal.Reflection
import org.koin.core.qualifier.Qualifier

// Lazily resolves a qualified value from the activity's scope; the selector picks the value type.
internal class WebViewQualifiedProvider(private val activity: WebViewActivity, private val qualifier: Qualifier, private val selector: Int) : () -> Any? {
    /**
     * Selector 1 and any other value both resolve a String. Only 0 resolves a Boolean.
     */
    override fun invoke(): Any? = when (this.selector) {
        // The boxed Boolean class is used so the lookup key is the object type.
        0 -> di.AndroidScopeAccess.getScope(this.activity).get(Reflection.getOrCreateKotlinClass(Boolean::class.javaObjectType), this.qualifier, null)
        1 -> di.AndroidScopeAccess.getScope(this.activity).get(Reflection.getOrCreateKotlinClass(String::class.java), this.qualifier, null)
        else -> di.AndroidScopeAccess.getScope(this.activity).get(Reflection.getOrCreateKotlinClass(String::class.java), this.qualifier, null)
    }
}
