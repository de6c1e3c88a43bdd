/*
 * Stateless singleton no-op: calling invoke has no effect.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture.view

import kotlin.jvm.internal.Lambda

internal object EmptyUnitActionA : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {}
}
