/*
 * Captures arguments for one of four composables and replays them when run as a Function2 with a
 * Composer and a boxed Integer. $tag picks the target. $subject, $detail and $content are untyped
 * slots whose meaning depends on the tag, while $wrapContent, $changed and $changed1 are passed as
 * they are. Each constructor must store values in the slots the matching invoke case casts, or
 * invoke throws ClassCastException.
 */
package com.salesforce.android.smi.ui.internal.common.component;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.CardColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.salesforce.android.smi.network.data.domain.prechat.FormField;
import com.salesforce.android.smi.ui.internal.screens.prechat.PreChatContainerKt;
import com.salesforce.android.smi.ui.internal.screens.prechat.PreChatViewMode;
import com.salesforce.android.smi.ui.internal.theme.SMIIcons;
import com.salesforce.android.smi.ui.internal.theme.SMIThemeKt;
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorSchemes;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableContentWrapper implements Function2 {
    // Selects which composable this instance calls.
    public final int $tag;
    public final Object $subject;
    public final boolean $wrapContent;
    public final Object $detail;
    public final Object $content;
    public final int $changed;
    public final int $changed1;

    /**
     * Fixes tag 0 for CardMenuKt.c, with the card colours in $detail and the Function3 content in
     * $content.
     */
    public ComposableContentWrapper(Modifier modifier, boolean z, CardColors q2, Function3 function3, int i, int i2) {
        this.$tag = 0;
        this.$subject = modifier;
        this.$wrapContent = z;
        this.$detail = q2;
        this.$content = function3;
        this.$changed = i;
        this.$changed1 = i2;
    }

    /**
     * Fixes tag 2. Here $changed receives the int that precedes the keyboard options and $changed1
     * the trailing int, mirroring the argument order in the tag 2 call.
     */
    public ComposableContentWrapper(PreChatViewMode preChatViewMode, boolean z, FormField formField, int i, KeyboardOptions fieldOptions, int i2) {
        this.$tag = 2;
        this.$subject = preChatViewMode;
        this.$wrapContent = z;
        this.$detail = formField;
        this.$changed = i;
        this.$content = fieldOptions;
        this.$changed1 = i2;
    }

    /**
     * The tag comes from the last argument and is used for tags 1 and 3. The second argument fills
     * $detail (a List for tag 1, SMIIcons for tag 3). The fourth fills $content (a PreChatViewMode
     * for tag 1, a Function2 for tag 3).
     */
    public ComposableContentWrapper(Object obj, Object obj2, boolean z, Object obj3, int i, int i2, int i3) {
        this.$tag = i3;
        this.$subject = obj;
        this.$detail = obj2;
        this.$wrapContent = z;
        this.$content = obj3;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Tags 0 to 2 each name one target, and any other tag calls SMIThemeKt.a. The boolean's
        // position in the forwarded call varies by target: second for tags 0 and 2, third for tags
        // 1 and 3.
        switch (this.$tag) {
            case 0:
                return CardMenuKt.c((Modifier) this.$subject, this.$wrapContent, (CardColors) this.$detail, (Function3) this.$content, this.$changed, this.$changed1, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return PreChatContainerKt.e((Modifier) this.$subject, (List) this.$detail, this.$wrapContent, (PreChatViewMode) this.$content, this.$changed, this.$changed1, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return PreChatContainerKt.d((PreChatViewMode) this.$subject, this.$wrapContent, (FormField) this.$detail, this.$changed, (KeyboardOptions) this.$content, this.$changed1, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SMIThemeKt.a((SMIColorSchemes) this.$subject, (SMIIcons) this.$detail, this.$wrapContent, (Function2) this.$content, this.$changed, this.$changed1, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
