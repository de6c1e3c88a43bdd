package designtheme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** One text role of the design system. */
class DesignTextStyle(val style: TextStyle)

/** The design system's text roles that screens use. */
class DesignTypography(
    val title: DesignTextStyle = DesignTextStyle(TextStyle(fontSize = 24.sp, lineHeight = 30.sp, fontWeight = FontWeight.Bold)),
    val body: DesignTextStyle = DesignTextStyle(TextStyle(fontSize = 16.sp, lineHeight = 22.sp)),
    val caption: DesignTextStyle = DesignTextStyle(TextStyle(fontSize = 12.sp, lineHeight = 16.sp)),
)
