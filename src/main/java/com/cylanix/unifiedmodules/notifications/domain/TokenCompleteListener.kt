/*
 * Handles the outcome of a push-token fetch; on success, a coroutine in the wrapper's scope
 * registers the library and then passes it the token.
 */
package com.cylanix.unifiedmodules.notifications.domain

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.launch
import com.cylanix.libs.umnotifications.UmNotifications

class TokenCompleteListener(
    private val wrapper: NotificationsWrapper,
) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        // Only a successfully fetched token is handed to the notifications library
        if (task.isSuccessful) {
            wrapper.coroutineScope.launch {
                // This runs before the token update so registration can happen first, and it
                // returns at once if registration is already done.
                wrapper.setup()
                UmNotifications.updatePushToken(task.result)
            }
        }
    }
}
