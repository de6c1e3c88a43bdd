package com.cylanix.container.webview;

import android.graphics.Color;

import androidx.compose.animation.core.f0_2;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.U_2;
import androidx.compose.runtime.d0_2;
import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.n0_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.i0_2;

import bars.Dimension;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import layout.BoxLayout;
import layout.BoxScope;
import layout.InsetsCompanion;
import layout.InsetsConversions;
import layout.InsetsHolder;
import layout.InsetsHolderCompanion;
import layout.InsetsPadding;

import app.camera.BindingHelper;

/**
 * Mode 0 forwards everything to BindingHelper.WebViewScreen. Mode 1 lays out a box holding
 * WebViewBar and optional top and bottom colour bars. Which constructor is used fixes the mode.
 */
public final class WebViewColorBars implements Function2 {
    public final int mode;
    public final WebViewState state;
    public final Function1 onAction;
    public final Function0 onBack;
    public final String title;
    public final String subtitle;
    public final boolean showBars;
    public final Modifier modifier;

    /**
     * Mode 0. The changed argument is dropped, and a value of 1 is used instead.
     */
    public WebViewColorBars(WebViewState state, Function1 onAction, Function0 onBack, String title, String subtitle,
            boolean showBars, Modifier modifier, int changed) {
        this.mode = 0;
        this.state = state;
        this.onAction = onAction;
        this.onBack = onBack;
        this.title = title;
        this.subtitle = subtitle;
        this.showBars = showBars;
        this.modifier = modifier;
    }

    /**
     * Mode 1. Its parameter order differs from the mode 0 constructor, so callers must match it
     * exactly.
     */
    public WebViewColorBars(WebViewState state, boolean showBars, String title, String subtitle, Modifier modifier,
            Function1 onAction, Function0 onBack) {
        this.mode = 1;
        this.state = state;
        this.showBars = showBars;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.onAction = onAction;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int changed = androidx.compose.runtime.i_2.N(1);
                    BindingHelper.WebViewScreen(state, this.onAction, this.onBack, title, this.subtitle, showBars,
                            modifier, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // Low two bits equal to 2 (for example 6) give false; 1 and 3 give true with
                    // force set.
                    boolean shouldCompose = (intValue & 3) != 2;
                    int force = intValue & 1;
                    androidx.compose.runtime.p_2 composerImpl = (androidx.compose.runtime.p_2) composer;
                    if (composerImpl.O(force, shouldCompose)) {
                        d0_2 compositionLocal = androidx.compose.runtime.q_2.a;
                        WebViewState state = this.state;
                        ConsentState urlState = state.urlState;
                        ApiResponse webViewStatus = state.webViewStatus;
                        boolean urlLoading = urlState instanceof UrlLoading;
                        // In this mode, title holds the top bar colour and subtitle the bottom bar
                        // colour; both are later passed to Color.parseColor.
                        String topBarColor = title;
                        String bottomBarColor = this.subtitle;
                        // Color bars are drawn only if a bar color is set and no state or flag hides them.
                        int drawBars = !urlLoading && !(webViewStatus instanceof ResponseLoading) && !showBars
                                && (!StringsKt.isBlank(topBarColor) || !StringsKt.isBlank(bottomBarColor)) ? 1 : 0;
                        Modifier fillModifier = androidx.compose.foundation.layout.b_2.d(modifier, 1.0F);
                        androidx.compose.ui.e_2.Companion.getClass();
                        androidx.compose.ui.layout.N_2 measurePolicy = BoxLayout.measurePolicy(androidx.compose.ui.c_2.b, false);
                        int hashCode = Long.hashCode(composerImpl.T);
                        n0_2 localMap = composerImpl.l();
                        Modifier materialized = androidx.compose.ui.a_2.c(composerImpl, fillModifier);
                        androidx.compose.ui.node.g_2.Companion_2.getClass();
                        Function0 nodeFactory = androidx.compose.ui.node.f_2.b;
                        composerImpl.b0();
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory);
                        } else {
                            composerImpl.l0();
                        }
                        androidx.compose.runtime.i_2.K(composerImpl, measurePolicy, androidx.compose.ui.node.f_2.f);
                        androidx.compose.runtime.i_2.K(composerImpl, localMap, androidx.compose.ui.node.f_2.e);
                        androidx.compose.runtime.i_2.x(composerImpl, hashCode, androidx.compose.ui.node.f_2.g);
                        androidx.compose.runtime.i_2.G(composerImpl, androidx.compose.ui.node.f_2.h);
                        androidx.compose.runtime.i_2.K(composerImpl, materialized, androidx.compose.ui.node.f_2.d);
                        // WebViewBar is composed only for UrlLoaded. Any URL state other than
                        // UrlLoaded and UrlLoading can still draw colour bars without the web view
                        // bar.
                        if (urlState instanceof UrlLoaded) {
                            // Each branch calls X once and is closed by the p(false) after the if,
                            // so both branches must keep that pairing.
                            composerImpl.X(-1158433927);
                            String url = ((UrlLoaded) urlState).url;
                            AccountPlugin accountPlugin = state.accountPlugin;
                            boolean fullScreen = state.isFullScreen;
                            boolean responseLoading = webViewStatus instanceof ResponseLoading;
                            Function1 onAction = this.onAction;
                            boolean changed1 = composerImpl.f(onAction);
                            Object cached1 = composerImpl.L();
                            U_2 empty = androidx.compose.runtime.k_2.b;
                            // The six cached callbacks below are each rebuilt when the onAction
                            // check is true or the slot holds the empty marker.
                            l1: {
                                if (!changed1) {
                                    Composer.Companion.getClass();
                                    if (cached1 != empty) {
                                        break l1;
                                    }
                                }
                                cached1 = new f1_2(onAction, 1);
                                composerImpl.i0(cached1);
                            }
                            Function2 function = (Function2) cached1;
                            boolean changed2 = composerImpl.f(onAction);
                            Object cached2 = composerImpl.L();
                            l2: {
                                if (!changed2) {
                                    Composer.Companion.getClass();
                                    if (cached2 != empty) {
                                        break l2;
                                    }
                                }
                                cached2 = new f0_2(onAction, 2);
                                composerImpl.i0(cached2);
                            }
                            Function1 function1 = (Function1) cached2;
                            boolean changed3 = composerImpl.f(onAction);
                            Object cached3 = composerImpl.L();
                            l3: {
                                if (!changed3) {
                                    Composer.Companion.getClass();
                                    if (cached3 != empty) {
                                        break l3;
                                    }
                                }
                                // Kind 2 sends UserNeedsToAcceptTermsUseCase.
                                cached3 = new DispatchActionThunk(onAction, 2);
                                composerImpl.i0(cached3);
                            }
                            Function0 function2 = (Function0) cached3;
                            boolean changed4 = composerImpl.f(onAction);
                            Function0 onBack = this.onBack;
                            // This callback captures onBack as well as onAction, so a change in
                            // either must rebuild it.
                            boolean anyChanged = changed4 | composerImpl.f(onBack);
                            Object cached4 = composerImpl.L();
                            l4: {
                                if (!anyChanged) {
                                    Composer.Companion.getClass();
                                    if (cached4 != empty) {
                                        break l4;
                                    }
                                }
                                // When run, this sends UserNeedsToAcceptTermsUseCase and then
                                // calls onBack.
                                cached4 = new InvokeThenRunAction(onBack, onAction);
                                composerImpl.i0(cached4);
                            }
                            Function0 function3 = (Function0) cached4;
                            boolean changed5 = composerImpl.f(onAction);
                            Object cached5 = composerImpl.L();
                            l5: {
                                if (!changed5) {
                                    Composer.Companion.getClass();
                                    if (cached5 != empty) {
                                        break l5;
                                    }
                                }
                                cached5 = new f0_2(onAction, 3);
                                composerImpl.i0(cached5);
                            }
                            Function1 function4 = (Function1) cached5;
                            boolean changed6 = composerImpl.f(onAction);
                            Object cached6 = composerImpl.L();
                            l6: {
                                if (!changed6) {
                                    Composer.Companion.getClass();
                                    if (cached6 != empty) {
                                        break l6;
                                    }
                                }
                                cached6 = new f1_2(onAction, 2);
                                composerImpl.i0(cached6);
                            }
                            Dimension.WebViewBar(url, fullScreen, function, function1, accountPlugin, responseLoading,
                                    function2, function3, function4, (Function2) cached6, null, composerImpl, 0);
                        } else {
                            composerImpl.X(-1159991801);
                        }
                        composerImpl.p(false);
                        // Same X and p(false) pairing as above, for the bars branch.
                        if (drawBars != 0) {
                            composerImpl.X(-1157139677);
                            InsetsCompanion insetsCompanion = WindowInsets.Companion;
                            InsetsHolderCompanion holderCompanion = InsetsHolder.Companion;
                            holderCompanion.getClass();
                            // Both insets are read whenever drawBars is set, even if one colour
                            // leaves its bar undrawn.
                            InsetsPadding topPadding = InsetsConversions.asPadding(InsetsHolderCompanion.current(composerImpl).topInsets, composerImpl);
                            holderCompanion.getClass();
                            InsetsPadding bottomPadding = InsetsConversions.asPadding(InsetsHolderCompanion.current(composerImpl).bottomInsets, composerImpl);
                            boolean topBlank = StringsKt.isBlank(topBarColor);
                            i0_2 shape = androidx.compose.ui.graphics.K_2.b;
                            if (!topBlank) {
                                composerImpl.X(-1156872519);
                                // A full-width bar as tall as the top inset. Color.parseColor
                                // accepts values such as "#FF0000" or "red" and throws
                                // IllegalArgumentException for text it cannot parse.
                                BoxLayout.box(androidx.compose.foundation.i_2.g(androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.layout.b_2.e(Modifier.Companion,
                                        1.0F), topPadding.topHeight()), androidx.compose.ui.graphics.K_2.c(Color.parseColor(topBarColor)), shape),
                                        composerImpl, 0);
                            } else {
                                composerImpl.X(-1159991801);
                            }
                            composerImpl.p(false);
                            if (!StringsKt.isBlank(bottomBarColor)) {
                                composerImpl.X(-1156516422);
                                androidx.compose.ui.o_2 modifierCompanion = Modifier.Companion;
                                androidx.compose.ui.j_2 alignment = androidx.compose.ui.c_2.i;
                                // Same as the top bar, but aligned within the box and as tall as
                                // the bottom inset.
                                BoxLayout.box(androidx.compose.foundation.i_2.g(androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.layout.b_2.e(BoxScope.INSTANCE.align(modifierCompanion,
                                        alignment), 1.0F), bottomPadding.bottomHeight()), androidx.compose.ui.graphics.K_2.c(Color.parseColor(bottomBarColor)),
                                        shape), composerImpl, 0);
                            } else {
                                composerImpl.X(-1159991801);
                            }
                            composerImpl.p(false);
                        } else {
                            composerImpl.X(-1159991801);
                        }
                        // Closes the drawBars group. The final p(true) is the only call with true,
                        // after every group inside the box.
                        composerImpl.p(false);
                        composerImpl.p(true);
                    } else {
                        composerImpl.R();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
