/*
 * Holds the application, configuration and coroutine scope that helpers such as
 * RegisterTokenListener launch GarlaTia calls with.
 */
package com.cylanix.unifiedmodules.salesforce

import android.app.Application

import com.cylanix.libs.salesforcelibrary.GarlaTia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import config.SalesforceConfiguration

class SalesforceWrapper(
  val application: Application,
  val configuration: SalesforceConfiguration,
  val coroutineScope: CoroutineScope
) : SalesforceContact, SalesforceCase {

  /**
   * The factory is built on the first read of chat.value and receives this wrapper.
   */
  val chat = lazy {
    SalesforceStateFactory(this)
  }

  /**
   * Returns at once, and the clearing runs later in the scope.
   */
  fun clearData() {
    coroutineScope.launch {
      GarlaTia.clearData(application)
    }
  }
}
