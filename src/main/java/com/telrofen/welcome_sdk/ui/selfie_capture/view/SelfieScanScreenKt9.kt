package com.telrofen.welcome_sdk.ui.selfie_capture.view

import androidx.compose.ui.Alignment
import android.graphics.Bitmap
import android.view.View
import androidx.compose.foundation.layout.b_2
import androidx.compose.material3.C3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.i_2
import androidx.compose.runtime.q_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.a_2
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.node.f_2
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.ui.selfie_capture.non_ui.SelfieScanRealtimeFeedback
import com.telrofen.welcome_sdk.ui.selfie_capture.state.CameraPreviewParams
import com.telrofen.welcome_sdk.ui.selfie_capture.state.SelfieScanUiState
import v0.r_2
import v0.u_2
import v0.v_2

internal class SelfieScanScreenKt9(
    private val state: SelfieScanUiState,
    private val view: View,
    private val params: CameraPreviewParams,
    private val onManualCapture: () -> Unit
) : Function3<u_2, Composer?, Int, Unit> {
    override fun invoke(scope: u_2, composer: Composer?, changed: Int) {
        val i = guardSeed + 55
        guardState = i % 128
        val parity = i % 2
        renderCameraContent(scope, composer, changed)
        if (parity != 0) {
            throw NullPointerException()
        }
    }

    fun renderCameraContent(scope: u_2, composer: Composer?, changed: Int) {
        guardSeed = (guardState + 85) % 128
        // Only flags equal to 16 under the 0x51 mask allow the A() early return; any other value
        // composes every child below.
        if ((changed and 0x51) == 16) {
            val skippingComposer = composer
            if (skippingComposer.skipping) {
                skippingComposer.skipToGroupEnd()
                return
            }
        }
        val marker = q_2.a
        val emptyModifier = Modifier
        val modifier = b_2.d(emptyModifier, 1.0f)

        // Box layout node: measure policy, node creation and modifier
        val measurePolicy = r_2.d(Alignment.TopStart, false)
        val compositeKeyHash = i_2.t(composer)
        val composerImpl = composer
        val localMap = composerImpl.currentCompositionLocalMap
        val materializedModifier = a_2.c(composer, modifier)
        val nodeFactory = f_2.b
        composerImpl.startReusableNode()
        // S picks k(nodeFactory) or l0(); both paths then run the same K updates for the policy,
        // locals and modifier.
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
        i_2.K(composer, measurePolicy, f_2.f)
        i_2.K(composer, localMap, f_2.e)
        val setCompositeKeyHash = f_2.g
        // The hash is written on the S path or when L() no longer equals compositeKeyHash; an
        // unchanged hash skips the write.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            androidx.appcompat.view.menu.f_2.A(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        i_2.K(composer, materializedModifier, f_2.d)

        // Camera preview and overlay
        CameraCaptureFrameAndOverlay(state, view, params, composer, 72)

        // Face detection feedback
        val realtimeFeedback: SelfieScanRealtimeFeedback? = state.realtimeFeedback
        // Each Y key is closed by p(false) after its branch, even when the branch emits nothing,
        // so edits must keep every pair balanced.
        composerImpl.startReplaceGroup(-1311299156)
        if (realtimeFeedback == null) {
            val i1 = guardState + 5
            guardSeed = i1 % 128
            if (i1 % 2 == 0) {
                throw NullPointerException()
            }
        } else {
            // The feedback text comes from the resource id in realtimeFeedback; a null feedback
            // shows nothing.
            FaceDetectionFeedback(params, qe.a_2.t0(composer, realtimeFeedback.resId), composer, 0)
        }
        composerImpl.endReplaceGroup()

        // Manual capture button
        composerImpl.startReplaceGroup(-1311298991)
        val manualCapture = state.isManualCapture
        val boxScope = v_2.a
        // The button is emitted only in manual capture mode; otherwise its group stays empty.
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
            C3_2.b(
                debugMessage, v0.f_2.D(boxScope.a(emptyModifier, Alignment.BottomCenter), 0.0f, 0.0f, 0.0f, 64.0f, 7),
                AppTheme.colors(composer, 6).getTextBodyPrimary_0d7_KjU(), 0L, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131064
            )
            guardSeed = (guardState + 35) % 128
        }
        composerImpl.endReplaceGroup()

        // Debug image
        val debugImage: Bitmap? = state.debugImage
        composerImpl.startReplaceGroup(-1753890989)
        // This is emitted last among the children, so inside the Box it draws over the preview,
        // feedback and debug text.
        if (debugImage != null) {
            androidx.compose.foundation.i_2.c(
                BitmapPainter(androidx.compose.ui.graphics.f_2(debugImage)), null,
                b_2.d(emptyModifier, 1.0f), null, null, 0.0f, null, composer, 440, 120
            )
        }
        composerImpl.endReplaceGroup()
        composerImpl.endNode()
    }

    private companion object {
        // Branch counters read and advanced by the methods above.
        var guardState = 0
        var guardSeed = 1
    }
}
