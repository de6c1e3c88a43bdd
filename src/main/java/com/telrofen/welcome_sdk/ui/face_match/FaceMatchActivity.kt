/*
 * Shows the face-match flow for a FaceMatch passed in the launching intent. The activity reads
 * that FaceMatch and hands it, with the screen name holder and itself, to an injected
 * FaceMatchViewModel. It draws FaceMatchScreen from the view model's state flow and turns the
 * screen's callbacks into FaceMatchUiEvent values. The view model is started once, with the
 * lifecycle, when the content is first composed.
 */
package com.telrofen.welcome_sdk.ui.face_match

import Fe.b_2
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * Hosts the face-match screen and forwards its UI events to [FaceMatchViewModel].
 */
internal class FaceMatchActivity: BaseActivity() {

    /**
     * Read lazily, on first use by the view model injection or by onReportReason, so the intent is
     * only read after the activity has it.
     */
    private val faceMatch: FaceMatch by lazy {
        // From API 33 the typed overload is used; older versions use the untyped call and a safe
        // cast, which gives null for a wrong type.
        val parcelable = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(EXTRA_FACE_MATCH, FaceMatch::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(EXTRA_FACE_MATCH) as? FaceMatch
        }
        // A missing extra or one that is not a FaceMatch throws a NullPointerException here.
        parcelable!!
    }
    /**
     * The view model is resolved on first access, inside setContent, and receives these three
     * parameters in this order.
     */
    private val viewModel: FaceMatchViewModel by inject {
        parametersOf(faceMatch, screenNameHolder, this)
    }

    override val screenName: ScreenName = ScreenName.FACE_MATCH

    override val module: Modules = Modules.FACE_MATCH

    override val isScreenCloseable: Boolean
        get() = false

    /**
     * The cancel report sends a FaceMatchResult with USER_CANCELLED and the interview id of the
     * passed FaceMatch.
     */
    override val config: Config
        get() = super.config.copy(
            isScreenCloseable = false,
            onReportReason = {
                FaceMatchResult(
                    resultCode = ResultCode.USER_CANCELLED,
                    interviewId = faceMatch.interviewId
                )
            }
        )
    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)

        setContent {
            b_2.a(getKoin()) {
                AppTheme.Apply {
                    val lifecycle = LocalLifecycleOwner.current.lifecycle
                    // Each new state value recomposes FaceMatchScreen.
                    val uiState = this@FaceMatchActivity.viewModel.state.collectAsState()
                    val shouldShowFooter = incodeWelcome.internalConfig.uxConfig.showFooter
                    FaceMatchScreen(
                        state = uiState.value,
                        shouldShowFooter = shouldShowFooter,
                        onIntroEntered = { this@FaceMatchActivity.viewModel.onEvent(FaceMatchUiEvent.IntroAnimationDone) },
                        onVerifyingEntered = { this@FaceMatchActivity.viewModel.onEvent(FaceMatchUiEvent.VerifyingAnimationDone) },
                        onContinue = { this@FaceMatchActivity.viewModel.onEvent(FaceMatchUiEvent.ContinueFromResult) }
                    )
                    // The Unit key runs this once when the content enters composition, not on each
                    // recomposition.
                    LaunchedEffect(Unit) {
                        this@FaceMatchActivity.viewModel.start(lifecycle)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The same key is used when the extra is written in start and read in faceMatch.
         */
        private const val EXTRA_FACE_MATCH = "extraFaceMatch"

        /**
         * Lets Java callers call start directly on FaceMatchActivity.
         */
        @JvmStatic
        fun start(context: Context, faceMatch: FaceMatch) {
            val intent = Intent(context, FaceMatchActivity::class.java)
            intent.putExtra(EXTRA_FACE_MATCH, faceMatch)
            context.startActivity(intent)
        }
    }
}
