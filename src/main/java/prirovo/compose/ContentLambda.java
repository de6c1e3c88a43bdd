/*
 * A singleton composable body that draws ResponsibleGamingContent.StaticContent unless Compose
 * reports that the call can be skipped.
 */
package prirovo.compose;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import com.cylanix.libs.responsiblegaming.network.ResponsibleGamingContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public static final ContentLambda INSTANCE = new ContentLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int i) {
        // Skips only when the low two bits of the changed int equal 2 and the composer is
        // skipping. For i = 6 (binary 110) those bits are 2, so a skipping composer jumps to the
        // group end.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            boolean staticValue = ComposerKt.isTraceInProgress();
            ResponsibleGamingContent.StaticContent(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
