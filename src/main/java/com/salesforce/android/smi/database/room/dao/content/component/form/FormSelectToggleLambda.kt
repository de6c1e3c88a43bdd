/*
 * Packs a receiver, a stored argument and an integer selector into one single-parameter function
 * object, and on invoke runs the body chosen by `arity`, casting the three values to the types
 * that body needs. Cases 0 to 7 and 13 call a DAO companion insert helper with a list and the
 * SQLiteConnection passed as p1. Cases 8 to 12 forward to UI and file helpers, and the rest run
 * inline bodies. The selector and the stored values must be paired correctly, since a wrong
 * pairing only shows up as a ClassCastException at invoke time.
 */
package com.salesforce.android.smi.database.room.dao.content.component.form

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import android.content.Context
import android.net.Uri
import android.view.View
import androidx.compose.animation.core.I_2
import androidx.compose.runtime.Z_2
import androidx.compose.ui.layout.d0_2
import androidx.compose.ui.layout.e0_2
import androidx.lifecycle.LifecycleOwner
import androidx.sqlite.SQLiteConnection
import com.cylanix.core.libs.wallet.usecase.ErrorResult
import com.cylanix.core.libs.wallet.usecase.SuccessResult
import com.cylanix.core.libs.wallet.utils.ErrorStatus
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.invokeFooterDescription
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input.updateTextAndNotify
import com.salesforce.android.smi.ui.internal.screens.form.components.inputs.onOptionClicked
import com.salesforce.android.smi.ui.internal.screens.prechat.fields.applyAccessibilityState
import com.salesforce.android.smi.ui.internal.screens.transcriptViewer.saveFileInScope
import deeplink.DeepLinkHandler
import deeplink.DeepLinkMessages
import java.io.File
import kotlin.text.w_2
import kotlinx.coroutines.CoroutineScope
import v0.V0_2
import v0.r0_2
import v0.t0_2

// List<Nothing> fits whatever element type the called DAO expects.
@Suppress("UNCHECKED_CAST")
class FormSelectToggleLambda(val arity: Int, val receiver: Any, val argument: Any) :
  kotlin.jvm.functions.Function1<@kotlin.ParameterName(name = "p1") kotlin.Any?, kotlin.Any?> {
  /**
   * The value returned is whatever the chosen call yields, or Unit for the inline bodies of cases
   * 14, 16 and 17.
   */
  override operator fun invoke(p1: Any?): Any? {
    return when (arity) {
	  // The DAO cases take the connection from the caller of invoke, so they run inside whatever
	  // connection or transaction that caller holds. The list is cast to List<Nothing> only to fit
	  // each helper's element type, so its elements are not checked here.
	  0 -> com.salesforce.android.smi.database.room.dao.content.component.form.FormErrorDao_Impl.insertListLambda(receiver as com.salesforce.android.smi.database.room.dao.content.component.form.FormErrorDao_Impl, argument as List<Nothing>, p1 as SQLiteConnection)
	  1 -> com.salesforce.android.smi.database.room.dao.content.component.form.FormInputValueDao_Impl.insertListLambda(receiver as com.salesforce.android.smi.database.room.dao.content.component.form.FormInputValueDao_Impl, argument as List<Nothing>, p1 as SQLiteConnection)
	  2 -> com.salesforce.android.smi.database.room.dao.content.component.form.FormInputsDao_Impl.insertInputsListLambda(receiver as com.salesforce.android.smi.database.room.dao.content.component.form.FormInputsDao_Impl, argument as List<Nothing>, p1 as SQLiteConnection)
	  3 -> com.salesforce.android.smi.database.room.dao.content.component.form.FormRecordResultDao_Impl.insertResultsListLambda(receiver as com.salesforce.android.smi.database.room.dao.content.component.form.FormRecordResultDao_Impl, argument as List<Nothing>, p1 as SQLiteConnection)
	  4 -> com.salesforce.android.smi.database.room.dao.content.component.form.FormResponseDao_Impl.insertResponsesListLambda(receiver as com.salesforce.android.smi.database.room.dao.content.component.form.FormResponseDao_Impl, argument as List<Nothing>, p1 as SQLiteConnection)
	  5 -> com.salesforce.android.smi.database.room.dao.content.component.form.SelectInputDao_Impl.insertInputsLambda(receiver as com.salesforce.android.smi.database.room.dao.content.component.form.SelectInputDao_Impl, argument as List<Nothing>, p1 as SQLiteConnection)
	  6 -> com.salesforce.android.smi.database.room.dao.content.component.form.SingleInputSectionDao_Impl.insertSectionsLambda(receiver as com.salesforce.android.smi.database.room.dao.content.component.form.SingleInputSectionDao_Impl, argument as List<Nothing>, p1 as SQLiteConnection)
	  7 -> com.salesforce.android.smi.database.room.dao.content.component.form.TextInputDao_Impl.insertAllLambda(receiver as com.salesforce.android.smi.database.room.dao.content.component.form.TextInputDao_Impl, argument as List<DatabaseInput.DatabaseTextInput>, p1 as SQLiteConnection)
	  // Cases 8 to 12 pass the stored pair, string, lambda, input, terms, scope or context
	  // straight through, with p1 as the last argument of each helper.
	  8 -> invokeFooterDescription(receiver as Pair<Int, Int>, argument as String, p1 as SemanticsPropertyReceiver)
	  9 -> updateTextAndNotify(receiver as () -> Unit, argument as MutableState<Any?>, p1 as String)
	  10 -> onOptionClicked(receiver as Input.SelectInput, argument as MutableState<Any?>, p1 as OptionItem.TypedOptionItem.TitleOptionItem)
	  11 -> applyAccessibilityState(receiver as TermsAndConditions, argument as Context, p1 as SemanticsPropertyReceiver)
	  12 -> saveFileInScope(receiver as CoroutineScope, argument as Context, p1 as File)
	  13 -> com.salesforce.android.smi.database.room.model.crossReference.ChoiceListCrossRefDao_Impl.insertRefListLambda(receiver as com.salesforce.android.smi.database.room.model.crossReference.ChoiceListCrossRefDao_Impl, argument as List<Nothing>, p1 as SQLiteConnection)
	  14 -> {
	    // Case 14 builds exactly one result and hands it to the handler. A null p1 gives a
	    // missing-URL failure, a URL that fails the check against returnUrlPrefix gives an
	    // invalid-URL failure, and only a URL that passes is parsed.
	    val returnUrlPrefix = receiver as String
	    val handler = argument as DeepLinkHandler
	    val url = p1 as String?
	    val result = if (url == null) {
	      ErrorResult(ErrorStatus.FAILURE, "Missing return URL")
	    } else if (!w_2.x(url, returnUrlPrefix, false)) {
	      ErrorResult(ErrorStatus.FAILURE, DeepLinkMessages.invalidReturnUrl.text as String)
	    } else {
	      // For a URL carrying errorCode=E, the result comes from
	      // DeepLinkHandler.errorFromCode("E"). Without that query parameter, the success map
	      // holds status "success" and the unchanged URL.
	      val queryParameter = (handler.uriParser.invoke(url) as Uri).getQueryParameter("errorCode")
	      if (queryParameter != null) {
	        DeepLinkHandler.errorFromCode(queryParameter)
	      } else {
	        SuccessResult(mapOf(Pair("status", "success"), Pair("url", url)))
	      }
	    }
	    // A second, generic failure is sent only when the first complete call returns false while
	    // callbackRef still holds a value. With an empty reference, the false return is dropped.
	    if (!handler.complete(result) && handler.callbackRef.get() != null) {
	      handler.complete(ErrorResult(ErrorStatus.FAILURE, "Interchecks completion failed"))
	    }
	    Unit
	  }
	  15 -> {
	    val lifecycleOwner = receiver as LifecycleOwner
	    val state = argument as Z_2
	    // Case 15 passes one object built from the state to the lifecycle's a, and hands that same
	    // object to the returned I_2, so both refer to one instance.
	    val observer = androidx.compose.material3.internal.c_2(state, 4)
	    lifecycleOwner.lifecycle.a(observer)
	    I_2(11, lifecycleOwner, observer)
	  }
	  16 -> {
	    val node = receiver as r0_2
	    val placeable = argument as e0_2
	    val scope = p1 as d0_2
	    // Cases 16 and 17 share their body: both derive two offsets from the node's o and p
	    // through scope.J. Only the node's flag (q here, s in case 17) picks d0_2.m or scope.h,
	    // and the latter also gets 0.0f.
	    if (node.q) {
	      d0_2.m(scope, placeable, scope.J(node.o), scope.J(node.p))
	    } else {
	      scope.h(placeable, scope.J(node.o), scope.J(node.p), 0.0f)
	    }
	    Unit
	  }
	  17 -> {
	    val node = receiver as t0_2
	    val placeable = argument as e0_2
	    val scope = p1 as d0_2
	    if (node.s) {
	      d0_2.m(scope, placeable, scope.J(node.o), scope.J(node.p))
	    } else {
	      scope.h(placeable, scope.J(node.o), scope.J(node.p), 0.0f)
	    }
	    Unit
	  }
	  else -> {
	    // The fallback is reached by 18 and by every other selector not matched above, negative
	    // ones included; it passes the view to host.a and returns an I_2 built from the host and
	    // view.
	    val host = receiver as V0_2
	    val view = argument as View
	    host.a(view)
	    I_2(10, host, view)
	  }
    }
  }
}
