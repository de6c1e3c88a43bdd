/*
 * Wraps a fixed Long and a kind code into a one-argument function. Each invoke casts its argument
 * to the type that kind expects and passes the stored Long along with it. Kind is set at
 * construction, so an instance always takes the same branch. Kinds 0 to 7 select a specific call,
 * and every other value falls to the drawing branch.
 */
package app.deferred2

import androidx.compose.foundation.gestures.u0_2
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.B_2
import androidx.compose.foundation.text.selection.C_2
import androidx.compose.foundation.text.selection.D_2
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.ui.graphics.A_2
import androidx.compose.ui.graphics.z_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import com.braze.requests.framework.b_2
import com.braze.requests.framework.g_2
import com.braze.requests.framework.h_2
import com.salesforce.android.smi.database.room.dao.content.component.DatabaseItemWithInteractionsDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.ConversationParticipantCrossRefDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.InteractionOptionItemCrossRefDao_Impl

import app.graphics.DrawingScope
import androidx.sqlite.SQLiteConnection as SqliteConnection

/**
 * Runs one of several single-argument actions, chosen by [kind], with the captured [argument].
 */
internal class DispatchFunction(
    val argument: Long,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // A wrong argument type for the chosen kind throws ClassCastException at the cast. Kind 4
        // and the default branch return Unit; the others return what their call returns.
        return when (kind) {
            0 -> b_2.b(argument, o as h_2)
            1 -> g_2.b(argument, o as b_2)
            2 -> {
                val scope = o as androidx.compose.ui.draw.f_2
                // Half of the width, which is packed into the upper 32 bits of the size.
                val radius = Float.fromBits((scope.a.b() shr 32).toInt()) / 2.0f
                val brush = B_2.m(scope, radius)
                scope.c(u0_2(radius, brush, z_2.a(A_2.Companion, argument)))
            }
            3 -> (o as SemanticsPropertyReceiver).set(
                D_2.c,
                C_2(Handle.Cursor, argument, SelectionHandleAnchor.Middle, true),
            )
            4 -> {
                val dialog = o as androidx.compose.runtime.d_2
                val onFrame = dialog.b
                // Nothing runs unless both the callback and the continuation are non-null. An
                // exception from the callback is caught and handed to the continuation as a
                // failure instead of escaping invoke.
                if (onFrame != null) {
                    val continuation = dialog.a
                    if (continuation != null) {
                        val result = try {
                            Result.success(onFrame.invoke(argument))
                        } catch (e: Throwable) {
                            Result.failure(e)
                        }
                        continuation.resumeWith(result)
                    }
                }
                Unit
            }
            // Kinds 5 to 7 each pass the Long and the SQLite connection to a different DAO
            // implementation.
            5 -> DatabaseItemWithInteractionsDao_Impl.d(argument, o as SqliteConnection)
            6 -> ConversationParticipantCrossRefDao_Impl.e(argument, o as SqliteConnection)
            7 -> InteractionOptionItemCrossRefDao_Impl.b(argument, o as SqliteConnection)
            else -> {
                val afeResumeAfterJoinCancel = o as DrawingScope
                DrawingScope.drawWithDefaults(afeResumeAfterJoinCancel, argument, 0.0f, 0L, null, 0, 126)
                Unit
            }
        }
    }
}
