/*
 * Shows the accept-video-selfie screen and reports its outcome on the shared acceptVideoSelfieBus.
 * A tap on the accept button sends SUCCESS and closes the screen. Pressing back sends
 * USER_CANCELLED and then hands off to the base back handling.
 */
package com.telrofen.welcome_sdk.ui.accept_video_selfie

import android.os.Bundle
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.binding.AcceptVideoSelfieBinding
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.AcceptVideoSelfieResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity

internal class AcceptVideoSelfieActivity : BaseActivity() {

    private lateinit var binding: AcceptVideoSelfieBinding

    override val module: Modules = Modules.ACCEPT_VIDEO_SELFIE

    override val screenName: ScreenName = ScreenName.ACCEPT_VIDEO_SELFIE

    override fun onBackButtonPressed() {
        // The cancel result is emitted before super runs, so subscribers receive it before the
        // base back handling takes over.
        IncodeWelcome.getInstance().acceptVideoSelfieBus.onNext(AcceptVideoSelfieResult(ResultCode.USER_CANCELLED))
        super.onBackButtonPressed()
    }

    /**
     * The binding is lateinit, so it must be assigned here before any click handler can use it.
     */
    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)

        binding = AcceptVideoSelfieBinding.inflate(layoutInflater)
        setContentView(binding.rootScroll)

        binding.btnAccept.setOnClickListener { view ->
            view.preventDoubleClick()
            completeWithSuccess()
        }
    }

    private fun completeWithSuccess() {
        // SUCCESS is sent before finish(), so the subscriber receives it before the activity
        // closes.
        IncodeWelcome.getInstance().acceptVideoSelfieBus.onNext(AcceptVideoSelfieResult(ResultCode.SUCCESS))
        finish()
    }
}
