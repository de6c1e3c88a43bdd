/*
 * Passes the result of a successful string Task to GarlaTia as the device token. The call is
 * launched in the wrapper's coroutine scope and uses its application.
 */
package com.cylanix.unifiedmodules.salesforce

import com.cylanix.libs.salesforcelibrary.GarlaTia

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import kotlinx.coroutines.launch

class RegisterTokenListener(
  val wrapper: SalesforceWrapper
) : OnCompleteListener<String> {

  override fun onComplete(task: Task<String>) {
    // Failed or cancelled tasks are dropped, and result is read only after success.
    if (task.isSuccessful) {
      wrapper.coroutineScope.launch {
        GarlaTia.setDeviceToken(wrapper.application, task.result)
      }
    }
  }
}
