/*
 * Consumer of a minimum face width that passes each value on to
 * VideoRecordingPresenter.setMinFaceWidth. Through FunctionAdapter it also exposes that call as a
 * function reference, and its equality and hash code come from the reference rather than from the
 * instance.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import functions.ResponseConsumer
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

internal class MinFaceWidthAdapter(
    private val presenter: VideoRecordingPresenter
) : ResponseConsumer<Float>, FunctionAdapter {
    override fun accept(minFaceWidth: Float) {
        applyMinFaceWidth(minFaceWidth)
    }

    /**
     * The reference is bound to the presenter, has arity 1 and names setMinFaceWidth with one
     * float parameter.
     */
    override fun getFunctionDelegate(): Function<*> = FunctionReferenceImpl(
        1, presenter, VideoRecordingPresenter::class.java, "setMinFaceWidth", "setMinFaceWidth(F)V", 0
    )

    private fun applyMinFaceWidth(minWidthPercentage: Float) {
        presenter.setMinFaceWidth(minWidthPercentage)
    }

    override fun equals(o: Any?): Boolean {
        // Any ResponseConsumer that is also a FunctionAdapter can match here, so this can equal a
        // MinFaceWidthConsumer whose delegate reference is equal.
        if (o is ResponseConsumer<*> && o is FunctionAdapter) {
            return getFunctionDelegate() == o.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
