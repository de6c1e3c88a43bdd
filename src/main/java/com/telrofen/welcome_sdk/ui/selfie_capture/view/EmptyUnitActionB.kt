/*
 * Second stateless singleton () -> Unit whose invoke likewise does nothing.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture.view

import kotlin.jvm.internal.Lambda

internal object EmptyUnitActionB : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {}
}
