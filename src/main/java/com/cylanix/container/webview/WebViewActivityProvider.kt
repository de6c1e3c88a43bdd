package com.cylanix.container.webview

import com.cylanix.libs.amplitude.domain.AmplitudeEventSource
import kotlin.jvm.internal.Reflection
import app.update.InAppUpdateManager

// Lazily resolves one of the activity's dependencies; the selector picks which one.
internal class WebViewActivityProvider(private val activity: WebViewActivity, private val selector: Int) : () -> Any? {
    /**
     * Every call resolves again from the activity's scope. Selectors 0 and 1 give fixed types, and
     * any other value gives the view model.
     */
    override fun invoke(): Any? = when (this.selector) {
        0 -> di.AndroidScopeAccess.getScope(this.activity).get(Reflection.getOrCreateKotlinClass(AmplitudeEventSource::class.java), null, null)
        1 -> di.AndroidScopeAccess.getScope(this.activity).get(Reflection.getOrCreateKotlinClass(InAppUpdateManager::class.java), null, null)
        else -> {
            val viewModelStore = this.activity.viewModelStore
            val defaultViewModelCreationExtras = this.activity.defaultViewModelCreationExtras
            val scope = di.AndroidScopeAccess.getScope(this.activity)
            // Uses the activity's view model store, creation extras and scope, with no qualifier.
            util.CameraUtils.resolveViewModel(Reflection.getOrCreateKotlinClass(WebViewViewModel::class.java), viewModelStore, defaultViewModelCreationExtras, null, scope, null)
        }
    }
}
