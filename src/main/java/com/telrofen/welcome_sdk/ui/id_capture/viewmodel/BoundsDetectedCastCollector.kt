/*
 * Lets a collector that only takes BoundsDetected events receive values of any type, by casting
 * each value before passing it on.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent.BoundsDetected
import kotlinx.coroutines.flow.FlowCollector

class BoundsDetectedCastCollector<T>(private val delegate: FlowCollector<BoundsDetected>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a BoundsDetected makes this cast throw ClassCastException.
        delegate.emit(value as BoundsDetected)
    }
}
