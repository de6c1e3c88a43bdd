/*
 * Keeps a weak reference to the last Context passed in and returns it from getActivity only when
 * it is an Activity. Each step records a named event with string data into a replaying shared
 * flow. Events are emitted from coroutines launched on the given scope, so their order is not
 * guaranteed.
 */
package com.cylanix.coremodules.webview.utils

import android.app.Activity
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class CoreWebViewActivityProvider(private val scope: CoroutineScope) : WebViewEventListener, CoreWebViewActivityProviderApi {
    /**
     * Collectors that subscribe later receive up to the ten most recent events.
     */
    private val eventFlow = MutableSharedFlow<Pair<String, Map<String, String>>>(replay = 10)

    private var contextRef: WeakReference<Context>? = null

    init {
        logEvent("init", emptyMap())
    }

    companion object {
        private val instanceLazy =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                CoreWebViewActivityProvider(CoroutineScope(Dispatchers.Default))
            }

        /**
         * Reading instance forces the synchronized lazy, creating the shared provider on a
         * Default-dispatcher scope.
         */
        val instance = instanceLazy.value
    }

    fun logEvent(
        event: String,
        data: Map<String, String>,
    ) {
        scope.launch {
            eventFlow.emit(Pair(event, data))
        }
    }

    override fun setContext(context: Context) {
        context
            .javaClass
            .simpleName
            .also {
                logEvent("setContext", mapOf("contextType" to it))
            }
        // Weak, so the provider never keeps the Context alive. Once it is collected, getActivity
        // returns null.
        contextRef = WeakReference(context)
    }

    override fun getActivity(): Activity? {
        // A Context that is not an Activity, such as an Application context, also leads to null.
        val activity = (contextRef?.get() as? Activity)
        return if (activity != null) {
            logEvent(
                "getActivity - context is an Activity",
                activity.title.toString().let {
                    mapOf("title" to it)
                },
            )
            activity
        } else {
            synchronized(this) {
                logEvent("getActivity - neither Activity or Context was set", emptyMap())
            }
            null
        }
    }
}
