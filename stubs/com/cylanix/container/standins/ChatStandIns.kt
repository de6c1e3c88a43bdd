/*
 * Stand-ins for two parts that the support chat's GarlaTia takes, until their areas are in the build: the account
 * (com.cylanix.core.libs.account.Account, not built yet), so the chat's user is signed out and the pre-chat's user
 * fields stay empty and editable; and the chat overlay (app.ui.OverlayManager with ChatOverlayController, not built
 * yet), so no floating chat button shows: this one only follows the activity in front, on which GarlaTia asks to
 * confirm the end of a chat.
 */
package com.cylanix.container.standins

import android.app.Activity
import android.app.Application
import account.model.User
import app.chatstatus.ActivityLifecycleDispatcher
import app.chatstatus.ChatSessionHandler
import app.config3.AppDomain
import com.cylanix.core.libs.account.contract.AuthenticationStatus
import di.ChatAccount
import di.LifecycleManagerFactory
import java.lang.ref.WeakReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

class SignedOutChatAccount : ChatAccount {
    override fun getAuthenticationStatus(appDomain: AppDomain): Deferred<AuthenticationStatus> =
        CompletableDeferred(AuthenticationStatus.UNAUTHENTICATED)

    override fun observeDefaultAlt(appDomain: AppDomain): Deferred<User?> = CompletableDeferred(null)
}

class ChatWithoutOverlay : ChatSessionHandler {
    override var currentActivity: WeakReference<Activity>? = null
    private val resumed: (Activity) -> Unit = { setCurrentActivity(it) }

    override fun start(application: Application) {
        if (resumed !in ActivityLifecycleDispatcher.resumedListeners) ActivityLifecycleDispatcher.resumedListeners.add(resumed)
    }

    override fun stop() {
        ActivityLifecycleDispatcher.resumedListeners.remove(resumed)
        currentActivity = null
    }

    override fun showOverlay(activity: Activity) = setCurrentActivity(activity)

    override fun setCurrentActivity(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    companion object {
        val factory = LifecycleManagerFactory { _, _, _, _ -> ChatWithoutOverlay() }
    }
}
