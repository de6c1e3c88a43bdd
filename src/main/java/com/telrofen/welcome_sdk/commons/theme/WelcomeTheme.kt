/*
 * Wraps content in a MaterialTheme built from a fixed light color scheme and a typography table,
 * and outside edit mode schedules StatusBarEffect so the status bar follows the scheme's primary
 * color. ThemeColors holds the palette, and ThemeTypography derives its styles from two
 * single-font families and ThemeColors.colorOnSurface. The accent and highlight colors and two
 * text styles are getters: on every read they fetch keys from a provider and pass them to a
 * resolver, which returns one of two stored values depending on a check in a_2.
 */
package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

import com.telrofen.welcome_sdk.AppResources
import com.telrofen.welcome_sdk.data.remote.RemoteKeys
import com.telrofen.welcome_sdk.ui.qes.QESActivity

internal object WelcomeTheme {

    /**
     * Built once when WelcomeTheme initializes; headlineMedium and titleLarge each read the
     * headlineMediumStyle getter separately, so that resolution runs twice here.
     */
    private val typography = Typography(
        headlineLarge = ThemeTypography.bold36,
        headlineMedium = ThemeTypography.headlineMediumStyle,
        headlineSmall = ThemeTypography.regular18,
        titleLarge = ThemeTypography.headlineMediumStyle,
        titleMedium = ThemeTypography.regular18,
        titleSmall = ThemeTypography.titleSmallStyle,
        bodyLarge = ThemeTypography.regular16,
        bodyMedium = ThemeTypography.regular13,
        bodySmall = ThemeTypography.regular11,
        labelLarge = ThemeTypography.regular16,
        labelMedium = ThemeTypography.regular13,
        labelSmall = ThemeTypography.regular11
    )

    /**
     * Only five slots are set and the rest keep lightColorScheme's defaults; primary, black here,
     * is also what StatusBarEffect writes to the status bar.
     */
    val colorScheme: ColorScheme = lightColorScheme(
        primary = ThemeColors.colorBlack,
        secondary = ThemeColors.colorBlack,
        tertiary = ThemeColors.colorBlack,
        surfaceVariant = ThemeColors.colorWhite,
        onSurface = ThemeColors.colorBlack
    )

    @Composable
    fun Theme(
        content: @Composable () -> Unit
    ) {
        val view = LocalView.current

        // isInEditMode is true when a layout preview tool renders the view, where the context need
        // not be an Activity and there is no real window to change.
        if (!view.isInEditMode) {
            // SideEffect runs after each successful composition, so the status bar is reapplied on
            // every recomposition of Theme, with a fresh StatusBarEffect each time.
            SideEffect(StatusBarEffect(view))
        }

        MaterialTheme(
            colorScheme = colorScheme,
            typography = typography,
            content = content
        )
    }

    internal object ThemeColors {
        val colorWhite = Color(0xFFFFFFFF)

        // Palette entries that are created but not kept
        init {
            Color(0x80FFFFFF)
        }

        private val colorPrimary = Color(0xFF00B2FD)

        init {
            Color(0xFF2266D8)
            Color(0xFF6758F3)
            Color(0xFF2F2D51)
        }

        val colorOnSurface = Color(0xFF20263D)
        val colorBlack = Color(0xFF000000)

        init {
            Color(0x80000000)
            Color(0x80000000)
            Color(0x80000000)
            Color(0xFFDFE3FA)
        }

        val colorSecondary = Color(0xFF636670)
        val colorTertiary = Color(0xFF979797)
        val colorOutline = Color(0xFFBCBCBC)
        val colorSurfaceVariant = Color(0xFFE9E9EB)

        init {
            Color(0xFFF9FAFF)
        }

        val colorRed = Color(0xFFFF5C6F)

        init {
            Color(0xFFF3AB3C)
        }

        private val colorAccent = Color(0xFF0CD5A2)

        init {
            Color(0x800CD5A2)
        }

        /**
         * Each read fetches four keys, three into locals and the fourth inside the argument list,
         * arriving in resolveAccent as u, w, v and x. The Color is returned as its packed 64-bit
         * value via value.toLong(), not as an ARGB Int.
         */
        val accentColor: Long
            get() {
                val args = arrayOf<Any?>()
                val firstKey = RemoteKeys.Provider.dispatchKey()
                val secondKey = RemoteKeys.Provider.dispatchKey()
                val thirdKey = RemoteKeys.Provider.dispatchKey()
                return (resolveAccent(
                    RemoteKeys.Provider.dispatchKey(), -1476122660, 1476122660,
                    secondKey, args, firstKey, thirdKey
                ) as Color).value.toLong()
            }

        /**
         * Same path as accentColor, but here y + z = 1, so the third argument to a_2.A becomes
         * -714989572 * v + w + 1, where accentColor's y and z cancel to 0.
         */
        val highlightColor: Long
            get() {
                val args = arrayOf<Any?>()
                val firstKey = RemoteKeys.Provider.dispatchKey()
                val secondKey = RemoteKeys.Provider.dispatchKey()
                val thirdKey = RemoteKeys.Provider.dispatchKey()
                return (resolveAccent(
                    RemoteKeys.Provider.dispatchKey(), 567441940, -567441939,
                    secondKey, args, firstKey, thirdKey
                ) as Color).value.toLong()
            }

        // Picks the accent or the primary color from the mixed keys
        fun resolveAccent(x: Int, y: Int, z: Int, w: Int, args: Array<Any?>, u: Int, v: Int): Any {
            // By De Morgan, mixB equals u.inv() and z, while mixA is u.inv() or z.inv(); both feed
            // the weighted sums passed to a_2.c together with y's complement.
            val notY = y.inv()
            val notZ = z.inv()
            val mixA = u.inv() or notZ
            val mixB = (u or notZ).inv()
            // All products and sums are Int arithmetic, so they wrap on overflow instead of
            // failing.
            val hash = com.google.android.datatransport.runtime.a_2.A(x, 1142003473, -714989572 * v + (z + y + w))
            // Only a result of exactly 1 selects colorAccent; any other value, including 0 or a
            // negative, selects colorPrimary.
            if (com.google.android.datatransport.runtime.a_2.c(
                    hash, -451215360,
                    x * 1202573125 + (v * 1387703340 + (w * -1158906635
                            + (mixB * 979 + (mixA * -979 + (notY * 979 + (y * -1158905656 + (z * -1158907614 + 1427560840))))))),
                    -310837248,
                    -1882259456 * hash + (-1355808768 * x + (-1891631104 * v + (-1674575872 * w + (-1483702105 * mixB
                            + (1483702105 * mixA + (notY * -1483702105 + (1136689320 * y + (-190873766 * z - 1983905792))))))))
                ) != 1
            ) {
                return primaryValue(args)
            }
            return accentValue(args)
        }

        private fun accentValue(args: Array<Any?>): Any = colorAccent

        private fun primaryValue(args: Array<Any?>): Any = colorPrimary
    }

    /**
     * Every style starts from regularStyle or boldStyle, each tied to one bundled font and
     * colorOnSurface; sized variants are copies that change only fontSize.
     */
    internal object ThemeTypography {
        private val fontRegular = androidx.compose.ui.text.font.FontFamily(
            androidx.compose.ui.text.font.Font(
                AppResources.font.onboard_sdk_circular_std_book,
                FontWeight.Normal
            )
        )

        private val fontBold = androidx.compose.ui.text.font.FontFamily(
            androidx.compose.ui.text.font.Font(
                AppResources.font.onboard_sdk_circular_std_bold,
                FontWeight.Bold
            )
        )

        /**
         * W400 and W700 are the same weights as FontWeight.Normal and Bold, so each style asks its
         * family for exactly the weight its single font declares.
         */
        private val regularStyle = TextStyle.Default.copy(
            color = ThemeColors.colorOnSurface,
            fontWeight = FontWeight.W400,
            fontFamily = fontRegular
        )

        private val boldStyle = TextStyle.Default.copy(
            color = ThemeColors.colorOnSurface,
            fontWeight = FontWeight.W700,
            fontFamily = fontBold
        )

        // Styles that are created but not kept
        init {
            TextStyle.Default.copy(
                color = ThemeColors.colorOnSurface,
                fontWeight = FontWeight.W700,
                fontFamily = fontBold
            )
            TextStyle.Default.copy(
                color = ThemeColors.colorOnSurface,
                fontWeight = FontWeight.W700,
                fontFamily = fontBold
            )
        }

        val bold36 = boldStyle.copy(fontSize = 36.sp)

        private val bold25 = boldStyle.copy(fontSize = 25.sp)

        val regular18 = regularStyle.copy(fontSize = 18.sp)

        private val regular14 = regularStyle.copy(fontSize = 14.sp)

        init {
            boldStyle.copy(fontSize = 40.sp)
        }

        val regular20 = regularStyle.copy(fontSize = 20.sp)

        init {
            regularStyle.copy(fontSize = 15.sp)
            regularStyle.copy(fontSize = 20.sp)
        }

        val regular16 = regularStyle.copy(fontSize = 16.sp)

        val regular13 = regularStyle.copy(fontSize = 13.sp)

        val regular11 = regularStyle.copy(fontSize = 11.sp)

        val bold16 = boldStyle.copy(fontSize = 16.sp)

        init {
            regularStyle.copy(fontSize = 12.sp)
        }

        val bold20 = boldStyle.copy(fontSize = 20.sp)

        init {
            boldStyle.copy(fontSize = 18.sp)
        }

        val bold16Secondary = boldStyle.copy(fontSize = 16.sp)

        init {
            boldStyle.copy(fontSize = 12.sp)
        }

        /**
         * pivotKey is fetched first and three more keys inside the argument list, reaching
         * resolveStyle as z, x, w and u; y + v = 1 here, so the hash's third argument becomes
         * -2005657349 * w + x + 1.
         */
        val headlineMediumStyle: TextStyle
            get() {
                val args = arrayOf<Any?>()
                val pivotKey = QESActivity.QesActivityHelper.dispatchKey()
                return resolveStyle(
                    args, QESActivity.QesActivityHelper.dispatchKey(), 545477141, pivotKey,
                    QESActivity.QesActivityHelper.dispatchKey(), QESActivity.QesActivityHelper.dispatchKey(), -545477140
                ) as TextStyle
            }

        /**
         * Same shape as headlineMediumStyle, but y and v cancel, leaving -2005657349 * w + x; a
         * fresh choice is made on every read.
         */
        val titleSmallStyle: TextStyle
            get() {
                val args = arrayOf<Any?>()
                val pivotKey = QESActivity.QesActivityHelper.dispatchKey()
                return resolveStyle(
                    args, QESActivity.QesActivityHelper.dispatchKey(), -1703333887, pivotKey,
                    QESActivity.QesActivityHelper.dispatchKey(), QESActivity.QesActivityHelper.dispatchKey(), 1703333887
                ) as TextStyle
            }

        // Picks the 25sp bold or the 14sp regular style from the mixed keys
        fun resolveStyle(args: Array<Any?>, x: Int, y: Int, z: Int, w: Int, u: Int, v: Int): Any {
            // By De Morgan, zOnlyV is v and z, noneYz is neither y nor z, and mixC holds bits
            // where y, z and v are all clear or y and z are both set.
            val notZ = z.inv()
            val zOnlyV = (v.inv() or notZ).inv()
            val noneYz = (y or z).inv()
            val mixA = zOnlyV or noneYz
            val mixB = zOnlyV or (v or z).inv() or noneYz
            val mixC = (z or (v or y)).inv() or (notZ or y.inv()).inv()
            // Unlike in resolveAccent, z here is a key from the caller and enters the check only
            // through the mixed terms, never directly.
            val hash = com.google.android.datatransport.runtime.a_2.A(u, 1476006321, -2005657349 * w + (v + y + x))
            // A return of exactly 1 keeps bold25; anything else falls back to regular14.
            if (com.google.android.datatransport.runtime.a_2.c(
                    hash, 798621696,
                    u * 72538105 + (w * -1264871149 + (x * 961754313
                            + (mixC * 36 + (mixB * 36 + (mixA * -72 + (y * 961754277 + (v * 961754349 + 784684277))))))),
                    -1437204480,
                    -1043726336 * hash + (-1404829696 * u + (-798228480 * w + (-1652293632 * x + (-2059320060 * mixC
                            + (mixB * -2059320060 + (-176327176 * mixA + (407026429 * y + (583353605 * v - 1319501824))))))))
                ) != 1
            ) {
                return fallbackStyle(args)
            }
            return bold25
        }

        private fun fallbackStyle(args: Array<Any?>): Any = regular14
    }
}
