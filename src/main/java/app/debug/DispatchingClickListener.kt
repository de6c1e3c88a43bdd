/*
 * One click listener serves several views and picks its behavior from an integer selector fixed at
 * construction, casting its three bound objects to the types that branch expects. Selector 0
 * scrolls a summary list to a position worked out from an item type and, for some items, from the
 * doctor app mode held in a shared singleton. Every other selector passes the three objects and
 * the clicked view to a handler called through its class. If a bound object has the wrong type for
 * the selector, the click fails with a ClassCastException.
 */
package app.debug

import app.session.actions.SummaryData
import android.view.View
import com.braze.models.cards.Card
import com.braze.models.inappmessage.IInAppMessageImmersive
import com.braze.models.inappmessage.MessageButton
import com.braze.ui.actions.UriAction
import com.braze.ui.contentcards.view.BaseContentCardView
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.telrofen.welcome_sdk.binding.ay
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingFragment
import com.evreren.mobile_sdk.doctor_app.model.g_2
import helpers.ScrollPosition
import kotlinx.coroutines.Job
import app.session.DoctorAppState

class DispatchingClickListener(
    /** primary receiver */
    val target: Any,
    /** chooses which click handler runs */
    val selector: Int,
    /** first bound extra */
    val arg: Any,
    /** second bound extra */
    val extra: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (selector) {
            0 -> {
                val adapter = target as SummaryAdapter
                val type = arg as g_2
                extra as SummaryData
                // Maps the summary item type to the section it belongs to
                val section = when (type.ordinal) {
                    // Only ordinals 1, 4, 7, 11 and 15 are told apart here, and any other ordinal
                    // falls to section 0. For example, ordinal 4 gives section 2, which then gives
                    // position 5.
                    1 -> 0
                    4 -> 2
                    7 -> 8
                    11 -> 2
                    15 -> 8
                    else -> 0
                }
                // Sections 0 to 2 map to fixed positions whatever the mode. Section 8 goes through
                // the mode check, where mode 0 gives position 12 and mode 1 gives null.
                val scrollTarget: ScrollPosition? = when (section) {
                    0 -> ScrollPosition(2)
                    1 -> ScrollPosition(3)
                    2 -> ScrollPosition(5)
                    else -> {
                        // Later sections sit at different positions depending on the current doctor app mode
                        val state = DoctorAppState.instance!!
                        // The singleton and its mode must both be non-null here, or the !! throws.
                        // A mode ordinal other than 0 or 1 throws NoWhenBranchMatchedException.
                        when (state.mode!!.ordinal) {
                            0 -> when (section) {
                                3 -> ScrollPosition(6)
                                4 -> ScrollPosition(7)
                                5 -> ScrollPosition(8)
                                6 -> ScrollPosition(9)
                                7 -> ScrollPosition(10)
                                8 -> ScrollPosition(12)
                                9 -> ScrollPosition(13)
                                10 -> ScrollPosition(14)
                                else -> null
                            }
                            1 -> when (section) {
                                3 -> ScrollPosition(6)
                                4 -> ScrollPosition(7)
                                5 -> ScrollPosition(8)
                                6 -> ScrollPosition(10)
                                else -> null
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
                // A null target, such as section 8 in mode 1, leaves the list where it is.
                if (scrollTarget != null) {
                    adapter.recyclerView.smoothScrollToPosition(scrollTarget.position)
                }
            }
            1 -> BaseContentCardView.g(target as BaseContentCardView, arg as Card, extra as UriAction, v)
            2 -> DefaultInAppMessageViewWrapper.e(
                target as DefaultInAppMessageViewWrapper,
                arg as MessageButton,
                extra as IInAppMessageImmersive,
                v,
            )
            else -> VideoRecordingFragment.c0(target as Job, arg as ay, extra as VideoRecordingFragment, v)
        }
    }
}
