/*
 * Stand-in for the survey SDK's message center screen (Apptentive kit v6, not served): the members
 * that the project's shared listener and callback classes call. The stand-in SDK never opens this
 * screen; when it is opened, the attachment the user picks is kept and nothing is sent.
 */
package apptentive.com.android.feedback.messagecenter.view

import android.app.Activity
import android.net.Uri

class MessageCenterActivity : Activity() {
    /** The attachments picked so far, oldest first. */
    val attachments: MutableList<Uri> = mutableListOf()

    companion object {
        /** The attachment picker's result: a picked [uri] is kept; null (nothing picked) is dropped. */
        @JvmStatic
        fun R(activity: MessageCenterActivity?, uri: Uri?) {
            if (activity != null && uri != null) activity.attachments.add(uri)
        }

        /** The storage permission's answer: the stand-in has no attachment prompt to reopen. */
        @JvmStatic
        fun U(granted: Boolean) = Unit

        /** A layout pass of the message list: the stand-in lays out nothing of its own. */
        @JvmStatic
        fun W(activity: MessageCenterActivity) = Unit
    }
}
