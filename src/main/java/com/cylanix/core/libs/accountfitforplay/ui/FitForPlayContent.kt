/*
 * Draws the fit-for-play screen as a Compose function object whose invoke takes a Composer and a
 * change mask, with id choosing one of two bodies. Any non-zero id emits a full-size, centered
 * column layout node with the theme background and extra-large padding, provides the theme text
 * color as the content color, and runs a new instance with id 0 inside it. Id 0 emits an icon,
 * title and description between two equal-weight spacers, then the positive and negative action
 * buttons and a footnote, all read from texts. Both buttons get click handlers remembered in the
 * composition and rebuilt only when action or texts change. Every start of a replace group or node
 * is matched by an end in reverse order, which the composer needs to keep its slot table aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.cylanix.core.libs.accountfitforplay.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.cylanix.container.R
import com.cylanix.core.libs.accountcommon.configuration.EnabledConfiguration
import designbuttons.DesignButtons
import app.theme.ThemeColors
import app.compose.ThemeTokens
import designspacing.SpacingTokens
import designtheme.DesignTheme

/**
 * Content of the fit-for-play screen. [id] 0 draws the inner column content,
 * any other value draws the full-size container that hosts it.
 */
class FitForPlayContent(
    @JvmField val id: Int,
    @JvmField val texts: EnabledConfiguration,
    @JvmField val onAction: (Any?) -> Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Returns Unit on every path. composerArg must be a Composer and changed a Number, otherwise
     * the casts throw ClassCastException before anything is drawn.
     */
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        val selectedId = id
        val action = onAction
        val texts = this.texts
        when (selectedId) {
            0 -> {
                val composer = composerArg as Composer
                // Nothing changed and the composer may skip this group
                if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
                    // With changed = 2, 2 and 3 is 2, so when the composer is also skipping, the
                    // group keeps its earlier output. With changed = 0 or 1 the mask gives 0 or 1
                    // and every child below is emitted again.
                    composer.skipToGroupEnd()
                } else {
                    isTraceInProgress()
                    val modifier: Modifier = Modifier
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Builds a fill-enabled weight of 1, clamped to Float.MAX_VALUE. Because the
                    // bottom spacer also has weight 1, each spacer takes half of the leftover
                    // column height, so the icon and texts sit centered in the space above the
                    // buttons.
                    val topWeight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                    modifier.then(topWeight)
                    (@Composable { Spacer(topWeight) } as (Composer, Int) -> Unit)(composer, 0)
                    // painterResource loads the drawable as a Painter within the current
                    // composition.
                    val painter = (@Composable { androidx.compose.ui.res.painterResource(R.drawable.fit_for_play_icon) } as (Composer, Int) -> androidx.compose.ui.graphics.painter.Painter)(composer, 0)
                    // Because size comes before padding, the extra-large bottom padding is taken
                    // from inside the 120 dp box rather than added below it, so the drawn icon is
                    // shorter than 120 dp.
                    val iconModifier = modifier.size(Dp(120f)).padding(
                        bottom = Dp(DesignTheme.spacing(composer).extraLarge)
                    )
                    (@Composable { Icon(painter, null, iconModifier, Color.Unspecified) } as (Composer, Int) -> Unit)(composer, 0)
                    // The title is centered in title typography, and its medium bottom padding
                    // separates it from the description.
                    val title = texts.title
                    val titleStyle = DesignTheme.typography(composer).title.style
                    val titleModifier = modifier.padding(bottom = Dp(DesignTheme.spacing(composer).medium))
                    (@Composable {
                        Text(title, titleModifier, textAlign = TextAlign.Center, style = titleStyle)
                    } as (Composer, Int) -> Unit)(composer, 0)
                    // The description has no modifier and so no padding; its gap to the buttons
                    // comes only from the bottom spacer.
                    val message = texts.description
                    val messageStyle = DesignTheme.typography(composer).body.style
                    (@Composable {
                        Text(message, textAlign = TextAlign.Center, style = messageStyle)
                    } as (Composer, Int) -> Unit)(composer, 0)
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // This second weight of 1 pushes the buttons and footnote to the bottom of the
                    // column.
                    val bottomWeight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                    (@Composable { Spacer(bottomWeight) } as (Composer, Int) -> Unit)(composer, 0)
                    val positiveCta = texts.positiveCta
                    // Fills the column width inside the outer padding, with a small gap below the
                    // positive button.
                    val positiveModifier = modifier.fillMaxWidth(1.0f).padding(
                        bottom = Dp(DesignTheme.spacing(composer).small)
                    )
                    val composerImpl = composer as Composer
                    // The positive style holds two ButtonStateColors, one for the default state
                    // and one for the pressed state, each giving container, content, border and
                    // icon colors from the theme.
                    composerImpl.startReplaceGroup(813739202)
                    val positiveStyle = ButtonStyle(
                        ButtonStateColors(
                            DesignTheme.colors(composerImpl).primaryButtonContainer(),
                            DesignTheme.colors(composerImpl).primaryButtonContent(),
                            DesignTheme.colors(composerImpl).primaryButtonBorder(),
                            DesignTheme.colors(composerImpl).primaryButtonIcon()
                        ),
                        ButtonStateColors(
                            DesignTheme.colors(composerImpl).primaryButtonPressedContainer(),
                            DesignTheme.colors(composerImpl).primaryButtonPressedContent(),
                            DesignTheme.colors(composerImpl).primaryButtonPressedBorder(),
                            DesignTheme.colors(composerImpl).primaryButtonPressedIcon()
                        )
                    )
                    composerImpl.endReplaceGroup()
                    // Both change checks use the non-short-circuit or, so each one records its
                    // argument on every pass. Stopping after the first true result would leave the
                    // second stored value stale and shift the slot reads that follow.
                    composerImpl.startReplaceGroup(-2122086504)
                    // Recreate the click handler only when the callback or the texts change
                    val positiveChanged = composerImpl.changed(action) or composerImpl.changedInstance(texts)
                    // rememberedValue returns the stored slot, or Composer.Empty on first
                    // composition, which forces a new handler to be created.
                    var positiveClick = composerImpl.rememberedValue()
                    val empty = Composer.Empty
                    if (positiveChanged || positiveClick === empty) {
                        // Index 0 marks the positive handler; the negative one is built below with
                        // index 1 and the same texts and action.
                        positiveClick = ColorStateCallback(0, texts, action)
                        composerImpl.updateRememberedValue(positiveClick)
                    }
                    val onPositiveClick = positiveClick as Function0<*>
                    composerImpl.endReplaceGroup()
                    // Draws the positive button with positiveCta as its label and the remembered
                    // handler as its click action.
                    DesignButtons.ActionButton(positiveModifier, onPositiveClick, positiveCta, positiveStyle, null, composer, 0)
                    val negativeCta = texts.negativeCta
                    val negativeModifier = modifier.fillMaxWidth(1.0f).padding(
                        bottom = Dp(DesignTheme.spacing(composer).large)
                    )
                    composerImpl.startReplaceGroup(1344758130)
                    // The negative style has three states: default, pressed and disabled. The
                    // pressed and disabled states share the neutral() container color.
                    val negativeStyle = ButtonStyle(
                        ButtonStateColors(
                            DesignTheme.colors(composerImpl).secondaryButtonContainer(),
                            DesignTheme.colors(composerImpl).secondaryButtonContent(),
                            DesignTheme.colors(composerImpl).secondaryButtonBorder(),
                            DesignTheme.colors(composerImpl).secondaryButtonIcon()
                        ),
                        ButtonStateColors(
                            DesignTheme.colors(composerImpl).neutral(),
                            DesignTheme.colors(composerImpl).secondaryButtonPressedContent(),
                            DesignTheme.colors(composerImpl).secondaryButtonPressedBorder(),
                            DesignTheme.colors(composerImpl).secondaryButtonPressedIcon()
                        ),
                        ButtonStateColors(
                            DesignTheme.colors(composerImpl).neutral(),
                            DesignTheme.colors(composerImpl).secondaryButtonDisabledContent(),
                            DesignTheme.colors(composerImpl).secondaryButtonDisabledBorder(),
                            DesignTheme.colors(composerImpl).secondaryButtonDisabledIcon()
                        )
                    )
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(-2122073833)
                    // This repeats the positive button's remember pattern in a separate group, so
                    // each handler keeps its own slot. empty is the same Composer.Empty sentinel
                    // read above.
                    val negativeChanged = composerImpl.changed(action) or composerImpl.changedInstance(texts)
                    var negativeClick = composerImpl.rememberedValue()
                    if (negativeChanged || negativeClick === empty) {
                        negativeClick = ColorStateCallback(1, texts, action)
                        composerImpl.updateRememberedValue(negativeClick)
                    }
                    val onNegativeClick = negativeClick as Function0<*>
                    composerImpl.endReplaceGroup()
                    DesignButtons.ActionButton(negativeModifier, onNegativeClick, negativeCta, negativeStyle, null, composer, 0)
                    // The footnote is the last child, drawn in caption typography below the
                    // negative button's large bottom padding.
                    val footnote = texts.footnote
                    val footnoteStyle = DesignTheme.typography(composer).caption.style
                    (@Composable {
                        Text(footnote, textAlign = TextAlign.Center, style = footnoteStyle)
                    } as (Composer, Int) -> Unit)(composer, 0)
                }
                return Unit
            }
            else -> {
                // Builds the outer container that hosts the id 0 content.
                val composer = composerArg as Composer
                if ((3 and (changed as Number).toInt()) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    isTraceInProgress()
                    val verticalArrangement = Arrangement.Center
                    val modifier = Modifier.fillMaxSize(1.0f)
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceGroup(417434966)
                    val colorsLocal = ThemeTokens.LocalColors
                    // Reads the theme colors from LocalColors and casts them to ThemeColors, so a
                    // value of another type throws.
                    val colors = composerImpl.consume(colorsLocal) as ThemeColors
                    composerImpl.endReplaceGroup()
                    val backgroundModifier = modifier.background(colors.background)
                    composerImpl.startReplaceGroup(1964850015)
                    val spacing = composerImpl.consume(ThemeTokens.LocalSpacingTokens) as SpacingTokens
                    composerImpl.endReplaceGroup()
                    // Background comes before padding, so the color fills the whole screen and
                    // only the children are inset by spacing.extraLarge on all sides.
                    val paddedModifier = backgroundModifier.padding(Dp(spacing.extraLarge))
                    composerImpl.startReplaceGroup(-483455358)
                    // The two weighted spacers inside take all the leftover height, so the Center
                    // arrangement has no extra space to place. CenterHorizontally centers every
                    // child narrower than the column.
                    val measurePolicy = ColumnMeasurePolicy(verticalArrangement, Alignment.CenterHorizontally)
                    composerImpl.startReplaceGroup(-1323940314)
                    // The key hash and composition locals are captured before the node starts, so
                    // the node receives the values of the enclosing scope.
                    val compositeKeyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val nodeFactory = ComposeUiNode.Constructor
                    val materializer = paddedModifier
                    // Opens the layout node; the endNode call at the end of this branch closes it.
                    composerImpl.startReusableNode()
                    // Insert a new layout node while inserting, otherwise reuse the existing one
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    // Updater.set applies the measure policy and locals to the node only when they
                    // differ from the last values it applied.
                    Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is pushed to the node on insert, or when it differs from the
                    // value remembered on the previous pass.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        composerImpl.updateRememberedValue(compositeKeyHash); composerImpl.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    // materialize resolves composed modifiers against this composer before the
                    // result is set on the node.
                    Updater<ComposeUiNode>(composerImpl).set(composerImpl.materialize(materializer), ComposeUiNode.SetModifier)
                    composerImpl.startReplaceGroup(2058660585)
                    // This one-element array is filled just below; requireNoNulls would throw if
                    // the slot were left null.
                    val providedValues = arrayOfNulls<ProvidedValue<*>>(1)
                    val localContentColor = LocalContentColor
                    composerImpl.startReplaceGroup(417434966)
                    // Reads the theme colors again, in its own replace group, to get the text
                    // color.
                    val contentColors = composerImpl.consume(colorsLocal) as ThemeColors
                    composerImpl.endReplaceGroup()
                    // Text and icons drawn inside inherit the text color as their content color unless
                    // they set their own.
                    val contentColor = contentColors.typoText
                    providedValues[0] = localContentColor provides contentColor
                    // Wraps a new instance with id 0 and the same texts and action as a tracked
                    // composable lambda, so the column body recomposes on its own.
                    val columnContent = composableLambdaInstance(1878781413, true, FitForPlayContent(0, texts, action))
                    (@Composable {
                        // Spreads the provided values so the column body runs with
                        // LocalContentColor set to typoText.
                        CompositionLocalProvider(*providedValues.requireNoNulls(), content = columnContent as @Composable () -> Unit)
                    } as (Composer, Int) -> Unit)(composerImpl, 48)
                    // Closes, in reverse order, the content group, the node, the node-setup group
                    // and the column group opened above.
                    composerImpl.endReplaceGroup(); composerImpl.endNode(); composerImpl.endReplaceGroup(); composerImpl.endReplaceGroup()
                }
                // Both branches finish here with Unit, whether the group was skipped or drawn.
                return Unit
            }
        }
    }
}
