/*
 * Stores every argument of one SelfieScanScreenContent call so that Compose can re-run that call
 * with identical inputs when the scope restarts. invoke takes the supplied composer and forwards
 * it with the stored values and masks.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture.view

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.telrofen.welcome_sdk.ui.selfie_capture.state.CameraPreviewParams
import com.telrofen.welcome_sdk.ui.selfie_capture.state.SelfieScanUiState
import kotlin.jvm.internal.Lambda

// Restart lambda that re-runs the content with the original changed and default masks.
internal class SelfieScanContentLambda(
    private val uiState: SelfieScanUiState,
    private val view: View,
    private val firstAction: () -> Unit,
    private val secondAction: () -> Unit,
    private val thirdAction: () -> Unit,
    private val flag: Boolean,
    private val cameraParams: CameraPreviewParams,
    private val changed: Int,
    private val default: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    private fun renderContent(composer: Composer) {
        // Applying or 1 sets the lowest changed bit, which Compose reads as an instruction to run
        // the body rather than skip it. The default mask passes through unchanged.
        SelfieScanScreenContent(
            uiState,
            view,
            firstAction,
            secondAction,
            thirdAction,
            flag,
            cameraParams,
            composer,
            updateChangedFlags(changed or 1),
            default,
        )
    }

    override fun invoke(
        prev: Composer,
        prevslot: Int,
    ) {
        // prevslot is ignored, and the stored changed mask is used instead.
        renderContent(prev)
    }
}
