package textcase

import com.cylanix.libs.prirovo.ui.composables.CustomTextCase

/** The letter case named by a theme value ("uppercase", "lowercase", "capitalized"); DEFAULT otherwise. */
fun String?.toCustomTextCase(): CustomTextCase =
    when (this?.trim()?.lowercase()) {
        "uppercase" -> CustomTextCase.UPPERCASE
        "lowercase" -> CustomTextCase.LOWERCASE
        "capitalized", "capitalize" -> CustomTextCase.CAPITALIZED
        else -> CustomTextCase.DEFAULT
    }
