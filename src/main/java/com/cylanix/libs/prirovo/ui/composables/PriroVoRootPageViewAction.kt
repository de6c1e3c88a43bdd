/*
 * When invoked, posts a page-viewed analytics event for the view model's app domain through its
 * tracking use case.
 */
package com.cylanix.libs.prirovo.ui.composables

import com.cylanix.libs.prirovo.ui.viewmodel.PriroVoRootViewModel

internal class PriroVoRootPageViewAction(
    val receiver: PriroVoRootViewModel
) : kotlin.jvm.functions.Function0<Unit> {

    override fun invoke() {
        receiver.trackAnalyticsUseCase.postEventToCoreEvents(receiver.appDomain, "Account Hub Page Viewed")
    }
}
