/*
 * Produces a value on demand from one of thirty zero-argument sources, chosen by the kind passed
 * at construction. Most branches forward to a static call and return its result. Others return a
 * static value, build a fresh object per call, or return null. Cases 13, 17, 19 and 20 first read
 * a composition local's static holder, which runs that class's static initializer if it has not
 * yet run, before returning.
 */
package app.dispatch2;

import app.cache.CacheConfig;
import app.cache.CacheConfigLocal;
import app.design.DesignDefaults;
import app.dispatch4.LinkActionUseCase;
import app.dispatch4.MapState;
import app.locals.PrimaryNullableLocal;
import app.locals.SecondaryNullableLocal;
import app.spacing.SpacingTokens;
import app.theme2.AppTypography;

import androidx.compose.runtime.ProvidableCompositionLocal;

import com.braze.ui.actions.NewsfeedAction;
import com.braze.ui.actions.UriAction;
import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.actions.brazeactions.steps.BaseBrazeActionStep$Companion$runOnUser$1;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.braze.ui.contentcards.managers.BrazeContentCardsManager;
import com.braze.ui.feed.BrazeImageSwitcher;
import com.braze.ui.inappmessage.factories.DefaultInAppMessageHtmlFullViewFactory;
import com.braze.ui.inappmessage.factories.DefaultInAppMessageHtmlViewFactory;
import com.braze.ui.inappmessage.factories.DefaultInAppMessageModalViewFactory;
import com.braze.ui.inappmessage.factories.DefaultInAppMessageSlideupViewFactory;
import com.braze.ui.inappmessage.views.InAppMessageFullView;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class ZeroArgSupplier implements Function0 {
    public final int kind;

    public ZeroArgSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return com.braze.triggers.managers.g_2.b();
            case 1:
                return com.braze.triggers.utils.c_2.c();
            case 2:
                return com.braze.triggers.utils.c_2.a();
            case 3:
                return com.braze.triggers.utils.c_2.b();
            case 4:
                // Cases 4 to 8 forward to action classes, and UriAction alone accounts for four of
                // them through methods b, h, m and l.
                return NewsfeedAction.a();
            case 5:
                return UriAction.b();
            case 6:
                return UriAction.h();
            case 7:
                return UriAction.m();
            case 8:
                return UriAction.l();
            case 9:
                // Returns whatever DesignDefaults.standard holds at call time rather than building
                // a new object, as kind 10 does with AppTypography.styles.
                return DesignDefaults.standard.value;
            case 10:
                return AppTypography.styles;
            case 11:
                // A new SpacingTokens is built on each call, so two invocations never return the
                // same instance.
                return new SpacingTokens();
            case 12:
                return BrazeActionParser.e();
            case 13:
                // This branch returns CacheConfig.DEFAULT whatever the local currently provides.
                ProvidableCompositionLocal cacheLocal = CacheConfigLocal.LOCAL;
                return CacheConfig.DEFAULT;
            case 14:
                return BaseBrazeActionStep$Companion$runOnUser$1.a();
            case 15:
                return ContentCardAdapter.b();
            case 16:
                // Each call yields a MapState over its own new, empty, insertion-ordered map, so
                // separate calls start with distinct backing maps.
                return new MapState(new LinkedHashMap());
            case 17:
                ProvidableCompositionLocal linkLocal = LinkActionUseCase.LOCAL;
                // Kinds 17, 19 and 20 all yield null.
                return null;
            case 18:
                return BrazeContentCardsManager.a();
            case 19:
                ProvidableCompositionLocal primaryLocal = PrimaryNullableLocal.LOCAL;
                return null;
            case 20:
                ProvidableCompositionLocal secondaryLocal = SecondaryNullableLocal.LOCAL;
                return null;
            case 21:
                return BrazeImageSwitcher.a();
            case 22:
                return DefaultInAppMessageHtmlFullViewFactory.a();
            case 23:
                return DefaultInAppMessageHtmlViewFactory.a();
            case 24:
                return DefaultInAppMessageModalViewFactory.a();
            case 25:
                return DefaultInAppMessageSlideupViewFactory.a();
            case 26:
                return InAppMessageFullView.f();
            case 27:
                return InAppMessageFullView.i();
            case 28:
                return InAppMessageFullView.h();
            // Kind 29 and any other value not listed, including negatives, reach
            // InAppMessageHtmlBaseView.b.
            default:
                return InAppMessageHtmlBaseView.b();
        }
    }
}
