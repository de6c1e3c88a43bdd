/*
 * A Function3 that draws one of two composables for a LoadedBalances, with kind choosing which.
 * Each takes a visibility flag, a Composer and change flags. Kind 0 draws the playable balance as
 * text: the real value when visible and a masked placeholder otherwise, with a remembered
 * semantics modifier that adds an extra description only when hidden. Any other kind draws an icon
 * of size 16 whose drawable and accessibility label switch with visibility and include the balance
 * label. Both branches read theme values from composition locals and can skip their work.
 */
package com.cylanix.libs.prirovo.ui.composables;

import composeinterop.ComposeJava;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.compose.ThemeTokens;
import style.TextAppearance;
import app.support.util.AppsflyerDeepLinkResult;
import app.theme.ThemeColors;
import typography.ThemeTypography;

import com.cylanix.libs.prirovo.R;
import com.cylanix.libs.prirovo.state.LoadedBalances;
import com.cylanix.libs.prirovo.ui.composables.utils.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class StatusContentRenderer implements Function3 {
    public final int kind;
    public final LoadedBalances state;

    public StatusContentRenderer(LoadedBalances state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object visibleObj, Object composerObj, Object flagsObj) {
        int kind = this.kind;
        LoadedBalances instance = this.state;
        switch (kind) {
            case 0: {
                boolean visible = (Boolean) visibleObj;
                Composer composer = (Composer) composerObj;
                int flags = ((Number) flagsObj).intValue();
                // If the bits under mask 6 are empty, the visible argument is compared with its
                // last value, adding 4 when it changed or 2 when it did not. The body is skipped
                // only if the bits under mask 19 come to exactly 18 and the composer is skipping.
                // For example, flags 16 with an unchanged value give 18 and skip, while flags 17
                // give 19 and render.
                if ((((flags & 6) == 0 ? flags | (composer.changed(visible) ? 4 : 2) : flags) & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    boolean compositionLocals = ComposerKt.isTraceInProgress();
                    Composer activeComposer = composer;
                    activeComposer.startReplaceGroup(1515144626);
                    // While visible the description is null, so the semantics lambda adds a string
                    // resource only in the hidden, masked state.
                    String value = visible ? null : StringResources_androidKt.stringResource(2131951796, activeComposer, 0);
                    activeComposer.endReplaceGroup();
                    // A hidden balance is replaced by a fixed mask, so the amount does not appear
                    // on screen.
                    String valueText = visible ? instance.playableBalanceValue : "* * * * * *";
                    activeComposer.startReplaceGroup(-76964131);
                    ThemeTypography typography = (ThemeTypography) activeComposer.consume(ThemeTokens.localTypography);
                    activeComposer.endReplaceGroup();
                    TextAppearance textStyle = typography.text.style;
                    activeComposer.startReplaceGroup(-76964131);
                    ThemeTypography caseTypography = (ThemeTypography) activeComposer.consume(ThemeTokens.localTypography);
                    activeComposer.endReplaceGroup();
                    // The text case comes from the theme typography and is converted to the
                    // CustomTextCase that StyledText takes.
                    CustomTextCase textCase = AppsflyerDeepLinkResult.toCustomTextCase(caseTypography.text.textCase);
                    activeComposer.startReplaceGroup(417434966);
                    ThemeColors colors = (ThemeColors) activeComposer.consume(ThemeTokens.LocalColors);
                    activeComposer.endReplaceGroup();
                    long l3 = colors.contentColor();
                    Modifier.Companion companion = Modifier.Companion;
                    activeComposer.startReplaceGroup(1515161197);
                    boolean changed = activeComposer.changed(value);
                    Object remembered = activeComposer.rememberedValue();
                    // Reuse the remembered semantics lambda unless the description changed
                    l1:
                    {
                        // A new lambda is built when the description changed or the slot still
                        // holds the composer's empty marker. Otherwise the labelled block exits
                        // and the cached lambda is kept.
                        if (!changed) {
                            Composer.Companion.getClass();
                            Object empty = Composer.Companion.getEmpty();
                            if (remembered != empty) {
                                break l1;
                            }
                        }
                        remembered = new SwitchedSemanticsLambda(value, 3);
                        activeComposer.updateRememberedValue(remembered);
                    }
                    Function1 function = (Function1) remembered;
                    activeComposer.endReplaceGroup();
                    ComposeUtils.StyledText(valueText, textStyle, textCase, SemanticsModifierKt.semantics(companion, false, function), l3, activeComposer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean visible = (Boolean) visibleObj;
                Composer composer = (Composer) composerObj;
                int flags = ((Number) flagsObj).intValue();
                if ((((flags & 6) == 0 ? flags | (composer.changed(visible) ? 4 : 2) : flags) & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    boolean compositionLocals = ComposerKt.isTraceInProgress();
                    // The drawable is chosen by visibility. Below, the label resource takes the
                    // balance label as its only format argument.
                    Painter painter = PainterResources_androidKt.painterResource(visible ? R.drawable.ic_status_card_visible_icon : R.drawable.ic_status_card_icon_hidden, composer, 0);
                    Object[] objArr = {instance.playableBalanceLabel};
                    int i = visible ? R.string.account_hub_status_card_visible_icon_accessibility_label : R.string.account_hub_status_card_hidden_icon_accessibility_label;
                    String stringResource = StringResources_androidKt.stringResource(i, objArr, composer, 0);
                    Composer activeComposer = composer;
                    activeComposer.startReplaceGroup(417434966);
                    ThemeColors colors = (ThemeColors) activeComposer.consume(ThemeTokens.LocalColors);
                    activeComposer.endReplaceGroup();
                    long l3 = colors.contentColor();
                    Modifier.Companion companion = Modifier.Companion;
                    Modifier modifier = companion;
                    Modifier modifier2 = modifier;
                    // A fixed square size of 16, applied to a plain Modifier.
                    Modifier m = ComposeJava.size(modifier2, 16);
                    Composer composer2 = composer;
                    ComposeJava.Icon(painter, stringResource, m, l3, composer2, 384);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
