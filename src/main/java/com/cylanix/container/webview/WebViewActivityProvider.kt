/*
 * Resolves the activity's dependencies on demand from its Koin scope, with one provider per
 * selector value. Selector 0 yields the Amplitude event source and 1 yields the in-app update
 * manager. Any other value resolves WebViewViewModel through the activity's view model store and
 * default creation extras, so the view model is bound to that store.
 */
package com.cylanix.container.webview

import com.cylanix.libs.amplitude.domain.AmplitudeEventSource
import kotlin.jvm.internal.Reflection
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel
import app.update.InAppUpdateManager

@OptIn(KoinInternalApi::class)
// Lazily resolves one of the activity's dependencies; the selector picks which one.
internal class WebViewActivityProvider(private val activity: WebViewActivity, private val selector: Int) : () -> Any? {
    /**
     * Nothing is looked up until invoke runs, so the activity's Koin scope must be available at
     * that point.
     */
    override fun invoke(): Any? = when (this.selector) {
        0 -> this.activity.getKoinScope().get<Any>(Reflection.getOrCreateKotlinClass(AmplitudeEventSource::class.java), null, null)
        1 -> this.activity.getKoinScope().get<Any>(Reflection.getOrCreateKotlinClass(InAppUpdateManager::class.java), null, null)
        else -> {
            val viewModelStore = this.activity.viewModelStore
            val defaultViewModelCreationExtras = this.activity.defaultViewModelCreationExtras
            val scope = this.activity.getKoinScope()
            resolveViewModel(WebViewViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, null, scope, null)
        }
    }
}
