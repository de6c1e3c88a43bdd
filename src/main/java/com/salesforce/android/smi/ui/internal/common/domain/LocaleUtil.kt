package com.salesforce.android.smi.ui.internal.common.domain

import java.util.Locale

/** The locale that dates and numbers are shown in. */
internal object LocaleUtil {
    fun getCurrentLocale(): Locale = Locale.getDefault()
}
