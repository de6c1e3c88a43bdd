package palette

import androidx.compose.ui.graphics.Color

/** The see-through shade behind the account hub's round buttons and its opened balance panel. */
val OverlayColor = Color(0x1F000000)
