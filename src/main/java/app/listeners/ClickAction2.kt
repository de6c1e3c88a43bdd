/*
 * Single View.OnClickListener that picks its action by kind and casts target and payload to the
 * types that kind expects. Kind 0 runs pill selection for an FDPillGroup in place, then reports
 * the new selection to the group's change listener. Kinds 1 to 10 pass target, payload and the
 * clicked view to a static method on the matching class, and any other kind goes to QESActivity.h0
 * with a String payload. Pairing a kind with the wrong target or payload type fails with
 * ClassCastException only when the click happens.
 */
package app.listeners

import android.view.View
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.ImageOnlyCard
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import com.braze.ui.inappmessage.views.InAppMessageFullView
import com.braze.ui.widget.CaptionedImageCardView
import com.braze.ui.widget.ImageOnlyCardView
import com.braze.ui.widget.ShortNewsCardView
import com.braze.ui.widget.TextAnnouncementCardView
import com.cylanix.formation.views.components.FDPill
import com.cylanix.formation.views.components.FDPillGroup
import com.google.android.material.snackbar.Snackbar
import com.telrofen.welcome_sdk.binding.h_2
import com.telrofen.welcome_sdk.binding.j_2
import com.telrofen.welcome_sdk.binding.k_2
import com.telrofen.welcome_sdk.results.FaceAuthenticationResult
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfieActivity
import com.telrofen.welcome_sdk.ui.ekyb.EKYBActivity
import com.telrofen.welcome_sdk.ui.ekyc.EKYCActivity
import com.telrofen.welcome_sdk.ui.global_watchlist.GlobalWatchlistActivity
import com.telrofen.welcome_sdk.ui.qes.QESActivity

@Suppress("UNCHECKED_CAST")
internal class ClickAction2(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            // FDPillGroup
            0 -> {
                val pillGroup = target as FDPillGroup
                val pillIn = payload as FDPill
                // In single selection the currently selected pill is toggled off first. Tapping a
                // different pill then selects it. Tapping the already selected pill leaves nothing
                // selected, unless selectionRequired is set, in which case it is toggled back on.
                // Example: with [A] selected, tapping B gives [B]; tapping A gives [], or [A] with
                // selectionRequired.
                if (pillGroup.singleSelection) {
                    val selected = pillGroup.selectedPills
                    val firstSelected = selected.firstOrNull()
                    if (firstSelected != null) {
                        firstSelected.toggle()
                        selected.remove(firstSelected)
                    }
                    if (firstSelected != pillIn || (pillGroup.selectionRequired && pillGroup.singleSelection)) {
                        pillIn.toggle()
                        selected.add(pillIn)
                    }
                } else {
                    // Multiple selection flips only the tapped pill and keeps selectedPills in
                    // step with its toggled state.
                    val selected = pillGroup.selectedPills
                    if (pillIn.isSelected) {
                        pillIn.toggle()
                        selected.remove(pillIn)
                    } else {
                        pillIn.toggle()
                        selected.add(pillIn)
                    }
                }
                // Runs after either branch, so a non-null listener gets the list on every tap,
                // including taps that leave it unchanged.
                val changeListener = pillGroup.changeListener
                changeListener?.invoke(pillGroup.selectedPills)
            }

            // InAppMessageFullView
            1 -> InAppMessageFullView.g(target as InAppMessageFullView, payload as View, view)
            // CaptionedImageCardView
            2 -> CaptionedImageCardView.i(target as CaptionedImageCardView, payload as CaptionedImageCard, view)
            // ImageOnlyCardView
            3 -> ImageOnlyCardView.i(target as ImageOnlyCardView, payload as ImageOnlyCard, view)
            // ShortNewsCardView
            4 -> ShortNewsCardView.i(target as ShortNewsCardView, payload as ShortNewsCard, view)
            // TextAnnouncementCardView
            5 -> TextAnnouncementCardView.i(target as TextAnnouncementCardView, payload as TextAnnouncementCard, view)
            // Snackbar
            6 -> Snackbar.a(target as Snackbar, payload as View.OnClickListener, view)
            // SelfieActivity
            7 -> SelfieActivity.P0(target as SelfieActivity, payload as FaceAuthenticationResult, view)
            // EKYBActivity
            8 -> EKYBActivity.f0(target as EKYBActivity, payload as h_2, view)
            // EKYCActivity
            9 -> EKYCActivity.e0(target as EKYCActivity, payload as j_2, view)
            // GlobalWatchlistActivity
            10 -> GlobalWatchlistActivity.d0(target as GlobalWatchlistActivity, payload as k_2, view)
            // QESActivity
            else -> QESActivity.h0(target as QESActivity, payload as String, view)
        }
    }
}
