/*
 * Wraps many one-argument actions in a single Function1 whose branch is fixed by the integer kind
 * given at construction. invoke casts its argument to the type that branch expects. It then either
 * forwards the argument with the stored string to a static helper and returns the helper's result,
 * or sets accessibility semantics on a Compose receiver and returns Unit. Kinds 0 through 19
 * unwrap arg with !!, so a null arg throws NullPointerException there, while later kinds pass it
 * on as nullable. A p1 of the wrong type throws ClassCastException.
 */
package app.action

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.sqlite.SQLiteConnection as SqliteConnection
import com.braze.BrazeUser
import com.braze.ui.UserJavascriptInterfaceBase
import com.braze.ui.actions.brazeactions.steps.AddToSubscriptionGroupStep
import com.braze.ui.actions.brazeactions.steps.RemoveFromSubscriptionGroupStep
import com.salesforce.android.smi.database.mapper.entryPayload.component.AttachmentMapperKt
import com.salesforce.android.smi.database.mapper.entryPayload.component.OptionItemMapperKt
import com.salesforce.android.smi.database.room.dao.content.component.AttachmentDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.DatabaseItemWithInteractionsDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.OptionItemDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.RichLinkDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.WebViewDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.ConversationEntryParticipantCrossRefDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.OptionItemCrossRefDao_Impl
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseItemWithInteractionsWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseOptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset

/**
 * An instance always runs the same branch, since both kind and arg are fixed for its whole life.
 */
class ActionDispatcher(
    private val arg: String?,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Any kind without its own branch, for example -1 or 40, falls to the else branch rather
        // than failing.
        return when (kind) {
            // Kinds 0 to 6 forward arg with p1 cast to a Braze user or a Salesforce messaging
            // model type.
            0 -> AddToSubscriptionGroupStep.a(arg!!, p1 as BrazeUser)
            1 -> RemoveFromSubscriptionGroupStep.a(arg!!, p1 as BrazeUser)
            2 -> AttachmentMapperKt.a(arg!!, p1 as FileAsset)
            3 -> OptionItemMapperKt.e(arg!!, p1 as DatabaseOptionItem)
            4 -> OptionItemMapperKt.d(arg!!, p1 as DatabaseItemWithInteractionsWithRelated)
            5 -> OptionItemMapperKt.b(arg!!, p1 as DatabaseOptionItem)
            6 -> OptionItemMapperKt.c(arg!!, p1 as DatabaseOptionItem)
            // Kind 7 labels the element as an image described by arg.
            7 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.contentDescription = arg!!
                receiver.role = Role.Image
                Unit
            }
            // Kind 8 titles a pane with arg and marks it an assertive live region, so
            // accessibility services announce its changes at once.
            8 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.liveRegion = LiveRegionMode.Assertive
                receiver.paneTitle = arg!!
                Unit
            }
            // Kind 9 flags the element as being in error, with arg as the error text.
            9 -> {
                (p1 as SemanticsPropertyReceiver).set(SemanticsProperties.Error, arg!!)
                Unit
            }
            10 -> {
                (p1 as SemanticsPropertyReceiver).contentDescription = arg!!
                Unit
            }
            // Kinds 11 to 19 pass arg and an SQLite connection to Room DAO implementation helpers,
            // returning their results unchanged.
            11 -> AttachmentDao_Impl.b(arg!!, p1 as SqliteConnection)
            12 -> AttachmentDao_Impl.c(arg!!, p1 as SqliteConnection)
            13 -> DatabaseItemWithInteractionsDao_Impl.g(
                arg!!,
                p1 as SqliteConnection
            )
            14 -> OptionItemDao_Impl.f(arg!!, p1 as SqliteConnection)
            15 -> RichLinkDao_Impl.f(arg!!, p1 as SqliteConnection)
            16 -> RichLinkDao_Impl.d(arg!!, p1 as SqliteConnection)
            17 -> WebViewDao_Impl.b(arg!!, p1 as SqliteConnection)
            18 -> ConversationEntryParticipantCrossRefDao_Impl.a(
                arg!!,
                p1 as SqliteConnection
            )
            19 -> OptionItemCrossRefDao_Impl.a(arg!!, p1 as SqliteConnection)
            // Kinds 20 to 28 and the fallback give arg to the Braze user helpers without !!, so a
            // null arg can reach them.
            20 -> UserJavascriptInterfaceBase.D(arg, p1 as BrazeUser)
            21 -> UserJavascriptInterfaceBase.u(arg, p1 as BrazeUser)
            22 -> UserJavascriptInterfaceBase.x(arg, p1 as BrazeUser)
            23 -> UserJavascriptInterfaceBase.k(arg, p1 as BrazeUser)
            24 -> UserJavascriptInterfaceBase.r(arg, p1 as BrazeUser)
            25 -> UserJavascriptInterfaceBase.z(arg, p1 as BrazeUser)
            26 -> UserJavascriptInterfaceBase.G(arg, p1 as BrazeUser)
            27 -> UserJavascriptInterfaceBase.c(arg, p1 as BrazeUser)
            28 -> UserJavascriptInterfaceBase.B(arg, p1 as BrazeUser)
            else -> UserJavascriptInterfaceBase.n(arg, p1 as BrazeUser)
        }
    }
}
