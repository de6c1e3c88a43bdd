/*
 * Shows the face-match result screen: two or three photos, an entry animation that slides them
 * together, then a result mark, a status banner and an existing-user notice. The activity is the
 * passive view of FaceMatchPresenter. safeOnCreate inflates the binding and calls startProcessing,
 * and from then on the presenter drives the screen through updateViews, startAnimation, the
 * progress and result methods, and showLivenessCheckResult. The FaceMatch given to start travels
 * as the "extraFaceMatch" intent extra and is read lazily, both by the presenter and for the
 * result text. Which photo gets the result mark depends on whether updateViews hid the bottom
 * container.
 */
package com.telrofen.welcome_sdk.ui.selfie_result

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.binding.FaceMatchBinding
import com.telrofen.welcome_sdk.commons.extensions.orFalse
import com.telrofen.welcome_sdk.commons.ui.AnimatorListenerWrapper
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.ui.BaseActivity
import java.util.Random
import io.reactivex.Completable
import io.reactivex.CompletableEmitter

class FaceMatchActivityV1 : BaseActivity(), FaceMatchContractV1.View {
    companion object {
        /**
         * Shared by every instance, since it lives in the companion object.
         */
        private var counter = 0
        private var randomValue = 0

        // Returns the cached random value, refreshed once every 8983590 calls.
        fun nextRandomValue(): Int {
            // The refresh runs when counter is a multiple of the modulus, so the first call
            // (counter 0) draws a value before anything is returned.
            if (counter % 8983590 == 0) {
                counter++
                randomValue = Random().nextInt(942245686)
            } else {
                counter++
            }
            return randomValue
        }

        @JvmStatic
        fun start(context: Context, faceMatch: FaceMatch) {
            // The key must match the one read by faceMatchLazy, or the activity throws on the
            // first access to faceMatch.
            val intent = Intent(context, FaceMatchActivityV1::class.java)
                .putExtra("extraFaceMatch", faceMatch)
            context.startActivity(intent)
        }
        /**
         * Slides the left and right containers toward each other, moves the bottom container to
         * the left photo's row and fades all three headers. It signals the emitter only after the
         * one-second set ends, and it reads view positions, so layout must already have run.
         */
        private fun runEntryAnimation(v :FaceMatchActivityV1 ,completer: CompletableEmitter) {
            val leftContainerRight = v.binding.rightContainer.right
            // Width of the right container: its right edge minus its left edge.
            val containerWidth  = v.binding.rightContainer.left.let { leftContainerRight.minus(it) }
            // Half the distance from the left container's left edge to the right container's right
            // edge, offset by half the right container's width; both integer halves are taken
            // before the float add. Example: left.left 0 and right at 600..1000 give (0-1000)/2 +
            // 200 = -300. The left container then moves +300 and the right -300, so both left
            // edges land at 300.
            val horizontalOffset = (containerWidth / 2).let { (v.binding.leftContainer.left - leftContainerRight) / 2 + it.toFloat() }
            val targetTranslationXLeft = ObjectAnimator.ofFloat(v.binding.leftContainer, "translationX", -horizontalOffset)
            val targetTranslationXRight = ObjectAnimator.ofFloat(v.binding.rightContainer, "translationX", horizontalOffset)
            // Negative when the bottom photo sits lower than the left photo, so the bottom
            // container moves up to the same window y.
            val targetTranslationYBottom = ObjectAnimator.ofFloat(v.binding.bottomContainer, "translationY", v.getVerticalOffset())
            AnimatorSet().apply {
                playTogether(targetTranslationXRight, targetTranslationXLeft, targetTranslationYBottom,
                    createFadeAnimator(v.binding.leftHeader),
                    createFadeAnimator(v.binding.rightHeader),
                    createFadeAnimator(v.binding.bottomHeader)
                )
                duration = 1000
                // Only the end callback is overridden, so the emitter completes once the whole set
                // has finished; the Completable from startAnimation waits for this.
                addListener(object : AnimatorListenerWrapper() {
                    override fun onAnimationEnd(animation: Animator) {
                        completer.onComplete()
                    }
                })

                start()
            }
        }

        /**
         * Fades a header from opaque to invisible, and it stays at alpha 0 afterwards.
         */
        private fun createFadeAnimator(target: View?): ObjectAnimator {
            return ObjectAnimator.ofFloat(target, "alpha", 1f, 0f)
        }
    }

    private lateinit var binding: FaceMatchBinding

    override val screenName = ScreenName.FACE_MATCH
    override val module = Modules.FACE_MATCH

    /**
     * Read on first use, once the activity has its intent; the !! throws if the extra is absent.
     */
    private val faceMatchLazy = lazy { intent.getParcelableExtra<FaceMatch>("extraFaceMatch")!! }
    /**
     * Built on first access in safeOnCreate, and building it also reads faceMatch.
     */
    private val presenterLazy = lazy {
        val config = IncodeWelcome.getInstance()

        FaceMatchPresenter(this,
            repo,
            isa = incodeWelcome.ISA.orFalse(),
            submitOnlyMode = config.isSubmitOnlyMode,
            testMode = config.isTestMode,
            forcedSdkFailureFromConfig = config.internalConfig.forcedSdkFailure(),
            faceMatch = faceMatch
        )
    }

    private val faceMatch get() = faceMatchLazy.value
    private val presenter get() = presenterLazy.value

    /**
     * Window y of the left photo minus that of the bottom photo; for example 200 and 700 give
     * -500, which moves the bottom container up by 500 px.
     */
    private fun getVerticalOffset() = run {
        val leftPhotoOnScreenLocation = IntArray(2).apply {
            binding.leftPhoto.getLocationInWindow(this)
        }
        val bottomPhotoOnScreenLocation = IntArray(2).apply {
            binding.bottomPhoto.getLocationInWindow(this)
        }

        val y0 = leftPhotoOnScreenLocation[1]
        val y1 = bottomPhotoOnScreenLocation[1]

        (y0 - y1).toFloat()
    }

    override fun isScreenCloseable(): Boolean = false

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)

        // The binding must exist before the presenter starts, since every view callback writes
        // through it.
        binding = FaceMatchBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)

        presenter.startProcessing()
    }

    override fun safeOnDestroy() {
        // The presenter is released before the base activity tears down.
        presenter.onDestroy()
        super.safeOnDestroy()
    }

    override fun updateViews(viewState: FaceMatchContractV1.ViewState) {
        // Shows the image area again, which showProgressWithoutAnimation may have hidden.
        binding.containerMatchingImages.visibility = View.VISIBLE

        // A header is set only when a text is given; otherwise the layout's text stays.
        viewState.left.headerText?.let {
            binding.leftHeader.setText(it)
        }
        viewState.right.headerText?.let {
            binding.rightHeader.setText(it)
        }

        val bottom = viewState.bottom
        // With no bottom state the whole bottom container is removed, which later makes
        // showResultAnimationMode mark the right photo.
        if (bottom == null) {
            binding.bottomContainer.visibility = View.GONE
        } else {
            bottom.headerText?.let {
                binding.bottomHeader.setText(it)
            }
        }

        // When the path does not decode, the unknown placeholder is shown instead of a photo.
        val leftBitmap = BitmapFactory.decodeFile(viewState.left.photoPath)
        if (leftBitmap != null) {
            binding.leftPhoto.setImageBitmap(leftBitmap)
        } else {
            binding.leftUnknown.visibility = View.VISIBLE
        }

        val rightBitmap = BitmapFactory.decodeFile(viewState.right.photoPath)
        if (rightBitmap != null) {
            binding.rightPhoto.setImageBitmap(rightBitmap)
        } else {
            binding.rightUnknown.visibility = View.VISIBLE
        }

        val bottomBitmap = BitmapFactory.decodeFile(bottom?.photoPath)
        if (bottomBitmap != null) {
            binding.bottomPhoto.setImageBitmap(bottomBitmap)
        } else {
            binding.bottomUnknown.visibility = View.VISIBLE
        }
    }

    /**
     * Each subscription starts a new animation run, and the Completable finishes when that run
     * ends.
     */
    override fun startAnimation() = Completable.create { completer: CompletableEmitter ->
        runEntryAnimation(this, completer)
    }

    override fun showProgressWithoutAnimation(showProgressText: Boolean) {
        binding.progressBarContainer.visibility = View.VISIBLE
        binding.containerMatchingImages.visibility = View.GONE

        // Re-anchors the existing-user balloon below the submit-only icon. The layout params are
        // edited in place, so requestLayout is needed for the change to take effect.
        val param = binding.userAlreadyExistsBalloon.layoutParams as ConstraintLayout.LayoutParams
        param.topToBottom = binding.submitOnlyState.id

        binding.userAlreadyExistsBalloon.requestLayout()

        // The progress text is only ever turned on here, never hidden.
        if (showProgressText) {
            binding.progressText.visibility = View.VISIBLE
        }
    }

    override fun showResultAnimationMode(faceMatchResult: FaceMatchResult) {
        // INVISIBLE keeps the placeholders in layout, so the photo positions do not shift.
        binding.leftUnknown.visibility = View.INVISIBLE
        binding.rightUnknown.visibility = View.INVISIBLE
        binding.bottomUnknown.visibility = View.INVISIBLE

        // The photo compared with the left one is the bottom photo when it is shown, otherwise the
        // right photo.
        val (targetPhoto, targetResultMark) = if (binding.bottomContainer.isVisible) {
            binding.bottomPhoto to binding.bottomResultMark
        } else {
            binding.rightPhoto to binding.rightResultMark
        }

        // Tints the target photo and picks the header text: success has one message, while failure
        // chooses by match type.
        val stringResource = if (faceMatchResult.isFaceMatched) {
            targetPhoto.setColorFilter(ContextCompat.getColor(context, R.color.onboard_sdk_face_match_success))
            targetResultMark.setImageResource(R.drawable.onboard_sdk_check)

            R.string.onboard_sdk_recognition_result_success
        } else {
            targetPhoto.setColorFilter(ContextCompat.getColor(context, R.color.onboard_sdk_face_match_fail))
            targetResultMark.setImageResource(R.drawable.onboard_sdk_denied)

            // On failure the submit-only icon also gets the denied drawable.
            binding.submitOnlyState.setImageResource(R.drawable.onboard_sdk_denied)

            // ID_SELFIE gets the ID failure text, and every other match type gets the NFC text.
            if (faceMatch.matchType == FaceMatch.MatchType.ID_SELFIE) {
                R.string.onboard_sdk_recognition_result_fail_id
            } else {
                R.string.onboard_sdk_recognition_result_fail_nfc
            }
        }

        binding.topHeader.setText(stringResource)
        targetResultMark.visibility = View.VISIBLE

        showExistingUserView(faceMatchResult)
    }

    /**
     * Replaces the progress with a check or denied icon, instead of marking the photos.
     */
    override fun showResultSubmitOnlyMode(faceMatchResult: FaceMatchResult) {
        binding.progressBarContainer.visibility = View.GONE
        binding.submitOnlyState.visibility = View.VISIBLE
        binding.submitOnlyState.setImageResource(if (!faceMatchResult.isFaceMatched) R.drawable.onboard_sdk_denied else R.drawable.onboard_sdk_check)

        showExistingUserView(faceMatchResult)
    }

    override fun showLivenessCheckResult(livenessSuccess: Boolean) {
        // Failed liveness picks the destructive text, a white X and the destructive background;
        // success picks the success set.
        val (text, icon, bgColor) = if (!livenessSuccess) {
            Triple(
                R.string.onboard_sdk_recognition_result_liveness_failed,
                R.drawable.onboard_sdk_x_white,
                R.color.onboard_sdk_state_destructive,
            )
        } else {
            Triple(
                R.string.onboard_sdk_recognition_result_liveness_success,
                R.drawable.onboard_sdk_check_white,
                R.color.onboard_sdk_state_success,
            )
        }

        showStatus(text, icon, bgColor)
    }

    /**
     * Writes the text, a start-side icon with no other drawables, and the banner background.
     */
    private fun showStatus(@StringRes text: Int, @DrawableRes icon: Int, @ColorRes background: Int) {
        binding.spoofWarning.setText(text)
        binding.spoofWarning.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        binding.spoofWarningContainer.setBackgroundResource(background)
    }

    private fun showExistingUserView(faceMatchResult: FaceMatchResult) {
        // The notice appears only when the result reports an existing user and the FaceMatch is
        // completed; nothing here hides it again.
        if (faceMatchResult.isExistingUser && faceMatch.isCompleted) {
            binding.containerUserAlreadyExists.visibility = View.VISIBLE
        }
    }

    override fun publishUserCancelled() {
        super.publishUserCancelled()

        // The base class handles the cancellation first, and only then is the presenter told.
        presenter.handleUserCancelled()
    }
}
