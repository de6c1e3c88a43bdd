/*
 * Box content that builds a full-size Box layout node by hand and composes into it, in drawing
 * order, the camera frame and overlay, face-detection feedback when the UI state has some, the
 * manual capture button when manual capture is on, a debug message and a debug image. Each
 * optional part sits in its own replace group that is opened and closed on both branches, so the
 * group structure is the same whether or not the part is shown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.telrofen.welcome_sdk.ui.selfie_capture.view

import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Alignment
import android.graphics.Bitmap
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.materialize
import androidx.compose.ui.graphics.painter.BitmapPainter
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.ui.selfie_capture.non_ui.SelfieScanRealtimeFeedback
import com.telrofen.welcome_sdk.ui.selfie_capture.state.CameraPreviewParams
import com.telrofen.welcome_sdk.ui.selfie_capture.state.SelfieScanUiState

internal class SelfieScanScreenKt9(
    private val state: SelfieScanUiState,
    private val view: View,
    private val params: CameraPreviewParams,
    private val onManualCapture: () -> Unit
) : Function3<BoxScope, Composer?, Int, Unit> {
    /**
     * guardSeed is only ever set to an even guardState plus an odd number, and guardState to an
     * odd guardSeed plus an odd number. So guardSeed stays odd and guardState stays even, and
     * every parity test here and in renderCameraContent takes its non-throwing side. On the first
     * pass, for example, i is 56 and parity is 0.
     */
    override fun invoke(scope: BoxScope, composer: Composer?, changed: Int) {
        val i = guardSeed + 55
        guardState = i % 128
        val parity = i % 2
        renderCameraContent(scope, composer, changed)
        if (parity != 0) {
            throw NullPointerException()
        }
    }

    fun renderCameraContent(scope: BoxScope, composer: Composer?, changed: Int) {
        guardSeed = (guardState + 85) % 128
        // The check needs bit 4 set and bits 0 and 6 clear: changed 16 or 48 can skip when the
        // Composer is skipping, while changed 17 always composes.
        if ((changed and 0x51) == 16) {
            val skippingComposer = composer as Composer
            if (skippingComposer.skipping) {
                skippingComposer.skipToGroupEnd()
                return
            }
        }
        val marker = isTraceInProgress()
        val emptyModifier = Modifier
        val modifier = emptyModifier.fillMaxSize(1.0f)

        // Box layout node: measure policy, node creation and modifier
        val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val compositeKeyHash = (composer as Composer).compoundKeyHash
        val composerImpl = composer as Composer
        val localMap = composerImpl.currentCompositionLocalMap
        val materializedModifier = composerImpl.materialize(modifier)
        val nodeFactory = ComposeUiNode.Constructor
        // The node is created on first insertion and reused afterwards; the Updater calls below
        // write to that node, and endNode at the end closes it, so no return may come between the
        // two.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            val i1 = guardState + 39
            guardSeed = i1 % 128
            if (i1 % 2 == 0) {
                composerImpl.createNode(nodeFactory)
                throw NullPointerException()
            }
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is applied when the node is new or when the remembered hash differs, so an
        // unchanged hash is not written again on recomposition.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            composerImpl.updateRememberedValue(compositeKeyHash); composerImpl.apply(compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(materializedModifier, ComposeUiNode.SetModifier)

        // Camera preview and overlay
        CameraCaptureFrameAndOverlay(state, view, params, composer, 72)

        // Face detection feedback
        val realtimeFeedback: SelfieScanRealtimeFeedback? = state.realtimeFeedback
        // Fixed group keys set the four optional sections apart; each startReplaceGroup has its
        // endReplaceGroup after both branches.
        composerImpl.startReplaceGroup(-1311299156)
        if (realtimeFeedback == null) {
            val i1 = guardState + 5
            guardSeed = i1 % 128
            if (i1 % 2 == 0) {
                throw NullPointerException()
            }
        } else {
            FaceDetectionFeedback(params, qe.a_2.t0(composer, realtimeFeedback.resId), composer, 0)
        }
        composerImpl.endReplaceGroup()

        // Manual capture button
        composerImpl.startReplaceGroup(-1311298991)
        val manualCapture = state.isManualCapture
        val boxScope: BoxScope = BoxScopeInstance
        if (manualCapture) {
            ManualCaptureButton(boxScope, params, onManualCapture, composer, 6)
        }
        composerImpl.endReplaceGroup()

        // Debug message
        val debugMessage: String? = state.debugMessage
        composerImpl.startReplaceGroup(-1311298789)
        if (debugMessage == null) {
            val i1 = guardSeed + 123
            guardState = i1 % 128
            if (i1 % 2 != 0) {
                throw NullPointerException()
            }
        } else {
            val debugColor = AppTheme.colors(composer, 6).getTextBodyPrimary_0d7_KjU()
            (@Composable {
                // align comes before padding, so the text sits bottom-centre, 64 dp above the
                // Box's lower edge, in the theme's primary body text colour.
                Text(debugMessage, with(boxScope) { emptyModifier.align(Alignment.BottomCenter) }.padding(bottom = Dp(64.0f)), Color(debugColor.toULong()))
            } as (Composer, Int) -> Unit)(composer!!, 0)
            guardSeed = (guardState + 35) % 128
        }
        composerImpl.endReplaceGroup()

        // Debug image
        val debugImage: Bitmap? = state.debugImage
        composerImpl.startReplaceGroup(-1753890989)
        if (debugImage != null) {
            (@Composable {
                // The debug image is composed last and fills the Box, so when present it is drawn
                // over all earlier children.
                Image(BitmapPainter(debugImage.asImageBitmap()), null, emptyModifier.fillMaxSize(1.0f))
            } as (Composer, Int) -> Unit)(composer!!, 440)
        }
        composerImpl.endReplaceGroup()
        // Closes the Box node opened by startReusableNode, after all children have been composed
        // into it.
        composerImpl.endNode()
    }

    private companion object {
        // Branch counters read and advanced by the methods above.
        var guardState = 0
        var guardSeed = 1
    }
}
