package com.cylanix.libs.prirovo.ui.composables

/** How a text is cased before it is shown. */
enum class CustomTextCase {
    UPPERCASE,
    LOWERCASE,
    CAPITALIZED,
    DEFAULT,
}
