/*
 * Bundles many single-argument callbacks that share one captured string, with caseIndex picking
 * the behavior. Cases 0 to 3 and the default set the string as a semantics content description,
 * and the default also marks the node as an image. Case 4 renders the string as HTML with tappable
 * links in a TextView. Cases 5 to 21 pass the string and the argument on to helper functions from
 * the imported chat and database packages. Every case except 3 asserts that content is non-null,
 * so a null string throws NullPointerException there.
 */
package com.cylanix.libs.prirovo.ui.composables

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.contentDescription
import android.text.Html
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.cylanix.libs.prirovo.ui.extensions.TextViewLinks
import com.salesforce.android.smi.database.room.dao.ChoiceListValueDao_Impl
import com.salesforce.android.smi.database.room.dao.ConversationDao_Impl
import com.salesforce.android.smi.database.room.dao.DeploymentDao_Impl
import com.salesforce.android.smi.database.room.dao.NotificationTokenDao_Impl
import com.salesforce.android.smi.database.room.dao.ParticipantDao_Impl
import com.salesforce.android.smi.database.room.model.crossReference.ChoiceListCrossRefDao_Impl
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.extensions.PagingChatFeedEntryExtKt
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.ChatFeedKt
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.ComposedEntryContainerKt
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.CarouselEntryKt
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.ProgressIndicatorEntryKt
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.TextEntryKt
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading.LoadingFeedPlaceholderKt
import com.salesforce.android.smi.ui.internal.screens.form.components.FormMessageSectionContainerKt
import com.salesforce.android.smi.ui.internal.screens.form.components.inputs.FormDatePickerInputKt
import com.salesforce.android.smi.ui.internal.screens.form.components.inputs.FormTextInputKt
import java.text.SimpleDateFormat
import androidx.sqlite.SQLiteConnection

/**
 * Single-argument lambda whose behaviour is selected by [caseIndex] and which works on [content].
 */
class SwitchedSemanticsLambda(
    val content: String?,
    val caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * The expected argument type depends on the case: a semantics receiver, TextView,
     * SQLiteConnection, ChatFeedEntry or SimpleDateFormat, and a mismatch throws
     * ClassCastException. Cases 0 to 4 and the default return Unit, while the others return
     * whatever the called helper returns.
     */
    override fun invoke(p: Any?): Any? =
        when (caseIndex) {
            // Cases 0, 1 and 2 run identical code.
            0 -> {
                val receiver = p as SemanticsPropertyReceiver
                receiver.contentDescription = content!!
                Unit
            }
            1 -> {
                val receiver = p as SemanticsPropertyReceiver
                receiver.contentDescription = content!!
                Unit
            }
            2 -> {
                val receiver = p as SemanticsPropertyReceiver
                receiver.contentDescription = content!!
                Unit
            }
            // This case tolerates null: when content is null the receiver's description is not set
            // at all.
            3 -> {
                val receiver = p as SemanticsPropertyReceiver
                content?.let {
                    receiver.contentDescription = it
                }
                Unit
            }
            4 -> {
                val view = p as TextView
                // Newlines become <br> first because HTML collapses raw line breaks, so "a\nb"
                // shows as two lines. Flag 0 selects the legacy mode of Html.fromHtml.
                view.text = Html.fromHtml(content!!.replace("\n", "<br>"), 0)
                // LinkMovementMethod makes the link spans from the HTML respond to taps.
                // removeUnderlines runs after the text is set, so it works on the final spans.
                view.movementMethod = LinkMovementMethod.getInstance()
                TextViewLinks.removeUnderlines(view)
                Unit
            }
            // Cases 5 to 9 and 21 hand the content and a SQLiteConnection to DAO helpers and
            // return their results unchanged.
            5 -> ChoiceListValueDao_Impl.a(content!!, p as SQLiteConnection)
            6 -> ConversationDao_Impl.S(content!!, p as SQLiteConnection)
            7 -> DeploymentDao_Impl.a(content!!, p as SQLiteConnection)
            8 -> NotificationTokenDao_Impl.f(content!!, p as SQLiteConnection)
            9 -> ParticipantDao_Impl.d(content!!, p as SQLiteConnection)
            // Cases 10 to 20 hand the content to chat feed and form helpers. Case 10 takes a
            // ChatFeedEntry, case 19 a SimpleDateFormat, and the rest a semantics receiver.
            10 -> PagingChatFeedEntryExtKt.a(content!!, p as ChatFeedEntry)
            11 -> ChatFeedKt.h(content!!, p as SemanticsPropertyReceiver)
            12 -> ComposedEntryContainerKt.j(content!!, p as SemanticsPropertyReceiver)
            13 -> CarouselEntryKt.h(content!!, p as SemanticsPropertyReceiver)
            14 -> CarouselEntryKt.f(content!!, p as SemanticsPropertyReceiver)
            15 -> ProgressIndicatorEntryKt.c(content!!, p as SemanticsPropertyReceiver)
            16 -> TextEntryKt.d(content!!, p as SemanticsPropertyReceiver)
            17 -> LoadingFeedPlaceholderKt.a(content!!, p as SemanticsPropertyReceiver)
            18 -> FormMessageSectionContainerKt.f(content!!, p as SemanticsPropertyReceiver)
            19 -> FormDatePickerInputKt.d(content!!, p as SimpleDateFormat)
            20 -> FormTextInputKt.b(content!!, p as SemanticsPropertyReceiver)
            21 -> ChoiceListCrossRefDao_Impl.g(content!!, p as SQLiteConnection)
            else -> {
                // The default covers any index outside 0 to 21, such as 22 or -1. It sets the
                // description and gives the node the image role.
                val receiver = p as SemanticsPropertyReceiver
                receiver.contentDescription = content!!
                receiver.role = Role.Image
                Unit
            }
        }
}
