package com.cylanix.libs.prirovo.ui.composables;

import androidx.compose.foundation.layout.b_2;
import androidx.compose.material3.h1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.d0_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.p_2;
import androidx.compose.runtime.q_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.o_2;
import androidx.compose.ui.semantics.s_2;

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

import resources.PrefsHelper;
import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * Renders the playable balance for a visibility flag. Kind 0 draws the balance text, masked when
 * hidden. Any other kind draws the matching icon with its accessibility label.
 */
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
                // If flags & 6 is 0, g(visible) adds 4 or 2. For example, flags 16 becomes 18 or
                // 20. Only 18 after & 19, together with A(), takes the R() branch.
                if ((((flags & 6) == 0 ? flags | (((p_2) composer).g(visible) ? 4 : 2) : flags) & 19) == 18 && ((p_2) composer).A()) {
                    ((p_2) composer).R();
                } else {
                    d0_2 compositionLocals = q_2.a;
                    p_2 activeComposer = (p_2) composer;
                    activeComposer.Y(1515144626);
                    // Only a hidden balance gets a description. When visible it is null, and that
                    // null is also what the changed check below compares.
                    String value = visible ? null : PrefsHelper.stringResource(activeComposer, 2131951796);
                    activeComposer.p(false);
                    // A hidden balance always shows the same fixed placeholder, so the length of
                    // the real value is never shown.
                    String valueText = visible ? instance.playableBalanceValue : "* * * * * *";
                    activeComposer.Y(-76964131);
                    ThemeTypography typography = (ThemeTypography) activeComposer.j(ThemeTokens.localTypography);
                    activeComposer.p(false);
                    TextAppearance textStyle = typography.text.style;
                    activeComposer.Y(-76964131);
                    // This reads the same typography local a second time. The first read supplies
                    // the style and this one supplies the text case.
                    ThemeTypography caseTypography = (ThemeTypography) activeComposer.j(ThemeTokens.localTypography);
                    activeComposer.p(false);
                    CustomTextCase textCase = AppsflyerDeepLinkResult.toCustomTextCase(caseTypography.text.textCase);
                    activeComposer.Y(417434966);
                    ThemeColors colors = (ThemeColors) activeComposer.j(ThemeTokens.LocalColors);
                    activeComposer.p(false);
                    long l3 = colors.contentColor();
                    o_2 companion = Modifier.Companion;
                    activeComposer.Y(1515161197);
                    // The key is the description alone. A change to the balance text does not
                    // rebuild the semantics lambda.
                    boolean changed = activeComposer.f(value);
                    Object remembered = activeComposer.L();
                    // Reuse the remembered semantics lambda unless the description changed
                    l1:
                    {
                        if (!changed) {
                            Composer.Companion.getClass();
                            Object empty = k_2.b;
                            if (remembered != empty) {
                                break l1;
                            }
                        }
                        remembered = new SwitchedSemanticsLambda(value, 3);
                        activeComposer.i0(remembered);
                    }
                    Function1 function = (Function1) remembered;
                    activeComposer.p(false);
                    // One visibility flag drives both the shown text and, through value, the
                    // semantics lambda attached to the modifier.
                    ComposeUtils.StyledText(valueText, textStyle, textCase, s_2.b(companion, false, function), l3, activeComposer, 0);
                }
                return Unit.a;
            }
            default: {
                boolean visible = (Boolean) visibleObj;
                Composer composer = (Composer) composerObj;
                int flags = ((Number) flagsObj).intValue();
                // This is the same branch test as kind 0, applied to the icon.
                if ((((flags & 6) == 0 ? flags | (((p_2) composer).g(visible) ? 4 : 2) : flags) & 19) == 18 && ((p_2) composer).A()) {
                    ((p_2) composer).R();
                } else {
                    d0_2 compositionLocals = q_2.a;
                    // The icon resource and its label both follow visible, so the picture and its
                    // description always switch together.
                    androidx.compose.ui.graphics.painter.a_2 painter = PainterResources_androidKt.painterResource(visible ? R.drawable.ic_status_card_visible_icon : R.drawable.ic_status_card_icon_hidden, composer, 0);
                    Object[] objArr = {instance.playableBalanceLabel};
                    // Both labels are formatted with playableBalanceLabel as their only argument.
                    int i = visible ? R.string.account_hub_status_card_visible_icon_accessibility_label : R.string.account_hub_status_card_hidden_icon_accessibility_label;
                    String stringResource = PrefsHelper.formattedStringResource(i, objArr, composer);
                    p_2 activeComposer = (p_2) composer;
                    activeComposer.Y(417434966);
                    ThemeColors colors = (ThemeColors) activeComposer.j(ThemeTokens.LocalColors);
                    activeComposer.p(false);
                    long l3 = colors.contentColor();
                    o_2 companion = Modifier.Companion;
                    Modifier modifier = companion;
                    Modifier modifier2 = modifier;
                    Modifier m = b_2.m(modifier2, 16);
                    Composer composer2 = composer;
                    h1_2.a(painter, stringResource, m, l3, composer2, 384, 0);
                }
                return Unit.a;
            }
        }
    }
}
