package com.cylanix.unifiedmodules.coredeeplinks.ui

import navigation.DeepLinkNavigator
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
// Selector 0 resolves the navigator from the activity's Koin scope, any other value the view model.
class DeeplinksLazyResolver(
    val activity: CoreDeeplinksActivity,
    val selector: Int,
) : () -> Any {

    /**
     * Resolves again on every call, since nothing is cached here. The result is typed Any, so
     * callers must cast it to the type their selector implies.
     */
    override fun invoke(): Any =
        when(selector) {
            0 -> activity.getKoinScope().get<DeepLinkNavigator>()
            else -> activity.getViewModel<CoreDeepLinksViewModel>()
        }
}
