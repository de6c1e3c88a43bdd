/*
 * Captures every argument of one composable call so that call can be run again later with the same
 * values. Whoever holds this Function2 calls invoke with the current Composer. invoke rebuilds the
 * changed mask, then passes the stored fields in constructor order, the Composer and
 * changedDefault to com.fasterxml.uuid.a_2.b, and returns Unit. No field is reassigned after
 * construction, so one instance can be invoked any number of times.
 */
package app.composable;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.content.ContentItem;
import brush.TextAppearance;

public final class ContentComposable implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final long color;
    public final TextAppearance textStyle;
    public final int minLines;
    public final boolean enabled;
    public final int flags1;
    public final int flags2;
    public final Function1 onClick;
    public final ContentItem item;
    /**
     * Bitmask from the original call; invoke sets its lowest bit before passing it on, while
     * changedDefault goes through untouched.
     */
    public final int changed;
    public final int changedDefault;

    public ContentComposable(String text, Modifier modifier, long color, TextAppearance textStyle, int minLines, boolean enabled, int flags1, int flags2, Function1 onClick, ContentItem item, int changed, int changedDefault) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.textStyle = textStyle;
        this.minLines = minLines;
        this.enabled = enabled;
        this.flags1 = flags1;
        this.flags2 = flags2;
        this.onClick = onClick;
        this.item = item;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        composer = (Composer) composer;
        ((Number) flags).intValue();
        // Bit 0 is forced on before updateChangedFlags adjusts the mask: a stored changed of 6
        // becomes 7, and 7 is what updateChangedFlags receives.
        int newChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        com.fasterxml.uuid.a_2.b(this.text, this.modifier, this.color, this.textStyle, this.minLines, this.enabled, this.flags1, this.flags2, this.onClick, this.item, (Composer) composer, newChanged, this.changedDefault);
        return Unit.INSTANCE;
    }
}
