package com.salesforce.android.smi.ui.internal.common.domain

import android.os.Build

/** Branches on the device's Android version. */
internal object BuildUtil {
    /** [block] on [version] and later, [otherwise] before it. */
    inline fun <T> ifBuildAtLeast(version: Int, block: () -> T, otherwise: () -> T): T =
        if (Build.VERSION.SDK_INT >= version) block() else otherwise()
}
