/*
 * Runs one of several unrelated jobs chosen by kind, reading its inputs from five untyped slots
 * that each branch casts to the types it expects. A slot holding the wrong type fails with a
 * ClassCastException at run time. Kind 0 shrinks a full in-app message's scroll view. Kind 1
 * measures text inside a Compose snapshot. Kind 2 captures a view hierarchy for Sentry into a
 * shared reference and releases a latch. Any other kind launches the block activity and marks the
 * active session as blocked. The two secondary constructors build kinds 0 and 2, so every other
 * kind comes only through the primary constructor.
 */
@file:OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)

package app.tasks2

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Trace
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.evreren.AccountWrapper
import app.evreren.BlockActivityController
import app.session.DoctorAppState
import com.braze.models.inappmessage.InAppMessageFull
import com.braze.ui.R
import com.braze.ui.support.convertDpToPixels
import com.braze.ui.support.setHeightOnViewLayoutParams
import com.braze.ui.inappmessage.views.InAppMessageFullView
import com.evreren.mobile_sdk.block.PXBlockActivity
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.android.core.ViewHierarchyEventProcessor
import io.sentry.internal.viewhierarchy.ViewHierarchyExporter
import io.sentry.protocol.ViewHierarchy
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

class DeferredTask (
    private val first: Any?,
    private val fifth: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
): Runnable {

    /**
     * Builds a kind 0 task, mapping its arguments into the primary's slot order; fifth is the
     * scroll view to resize, and first is the view whose height sets the limit.
     */
    constructor(
        first: View,
        second: InAppMessageFullView,
        third: InAppMessageFull,
        fourth: Context,
        fifth: View,
    ) : this(first, fifth, second, third, fourth, 0)

    /**
     * Builds a kind 2 task: fifth receives the captured hierarchy, second holds the exporters, and
     * third is the latch to release.
     */
    constructor(
        fifth: AtomicReference<*>,
        first: View,
        second: List<*>,
        third: CountDownLatch,
        fourth: ILogger,
    ) : this(first, fifth, second, third, fourth, 2)

    override fun run() {
        when (kind) {

            // The full in-app message's scroll view (fifth) is cut to half of the view's height, less
            // the content's margins and, with buttons, their row.
            0 -> {
                val fullView = second as InAppMessageFullView
                val scrollView = fifth as View
                val content = fullView.findViewById<View>(R.id.com_braze_inappmessage_full_text_and_button_content_parent)!!
                val params = content.layoutParams as ViewGroup.MarginLayoutParams
                var margins = params.bottomMargin + params.topMargin
                if ((third as InAppMessageFull).messageButtons.isNotEmpty()) {
                    margins += convertDpToPixels(fourth as Context, 64.0).toInt()
                }
                // The height only ever shrinks. For example, a first height of 2000, margins of 40
                // and 40, and buttons at a density of 2 (64 dp becomes 128 px) give 2000/2 − 208 =
                // 792; a scroll view 1200 tall becomes 792, while one 600 tall stays 600.
                setHeightOnViewLayoutParams(scrollView, minOf(scrollView.height, (first as View).height / 2 - margins))
                scrollView.requestLayout()
                // The image view is optional, so it is only laid out again when present.
                fullView.messageImageView?.requestLayout()
            }

            1 -> {
                val fontResolver = fourth as FontFamily.Resolver
                val textStyle = first as TextStyle
                val layoutDirection = fifth as LayoutDirection
                val textValue = second as String
                val density = third as Density
                // endSection sits in the outer finally, so each beginSection is matched even when
                // measuring or applying throws.
                Trace.beginSection("BackgroundTextMeasurement")
                try {
                    // Measure inside a mutable snapshot that is applied once the measurement succeeds
                    val snapshot = Snapshot.takeMutableSnapshot(null, null)
                    try {
                        // enter restores the previous snapshot whether measuring returns or throws.
                        snapshot.enter {
                            ParagraphIntrinsics(
                                textValue,
                                resolveDefaults(textStyle, layoutDirection),
                                emptyList(),
                                density,
                                fontResolver,
                                emptyList(),
                            ).maxIntrinsicWidth
                        }
                    } catch (throwable: Throwable) {
                        // On a failed measurement, the snapshot is released and the error is
                        // rethrown, so the apply step below never runs.
                        snapshot.dispose()
                        throw throwable
                    }
                    try {
                        // check throws if applying the snapshot failed, and the finally still
                        // disposes the snapshot in that case.
                        snapshot.apply().check()
                    } finally {
                        snapshot.dispose()
                    }
                } finally {
                    Trace.endSection()
                }
            }

            2 -> {
                val countDownLatch = third as CountDownLatch
                val atomicReference = fifth as AtomicReference<ViewHierarchy>
                val rootView = first as View
                val exporters = second as List<ViewHierarchyExporter>
                val logger = fourth as ILogger
                try {
                    atomicReference.set(ViewHierarchyEventProcessor.snapshotViewHierarchy(rootView, exporters))
                    // The latch is released only after the reference is set, so a thread waiting
                    // on it reads the new hierarchy.
                    countDownLatch.countDown()
                } catch (throwable: Throwable) {
                    // On failure, only the error is logged, and neither the reference nor the
                    // latch is touched.
                    logger.log(SentryLevel.ERROR, "Failed to process view hierarchy.", throwable)
                }
            }
            else -> {
                val controller = first as BlockActivityController
                val context = fifth as Application
                val url = second as String
                val blockMetaData = third as AccountWrapper
                val fallbackVid = fourth as String
                // Each run makes a fresh uuid, which keys the controller and is sent as the "uuid"
                // extra.
                val uuid = UUID.randomUUID().toString()
                PXBlockActivity.K0[uuid] = controller
                val i = Intent(context, PXBlockActivity::class.java)
                // startActivity from an Application context rather than an Activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                i.putExtra("uuid", uuid)
                i.putExtra("page", url)
                val vid = blockMetaData.vid
                // A null or empty vid on the account falls back to fallbackVid.
                i.putExtra("vid", if (vid.isNullOrEmpty()) fallbackVid else vid)
                context.startActivity(i)
                // The session is marked blocked only if a DoctorAppState instance exists and is
                // active, and only if its action state is non-null.
                DoctorAppState.instance?.run {
                    takeIf { isActive() }?.apply {
                        val actionState = sessionStore.actionState
                        actionState?.isBlocked = true
                    }
                }
            }
        }
    }
}
