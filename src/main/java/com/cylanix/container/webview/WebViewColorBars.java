/*
 * Builds Compose content for a web view screen in one of two modes. In mode 1 it reads the
 * WebViewState and emits a full-size Box node by hand. It places WebViewBar inside when the URL
 * state is InitialUrl, then, when drawBars allows, adds a top bar sized to the status-bar inset
 * and a bottom bar sized to the navigation-bar inset. Each callback given to WebViewBar turns a
 * web view event into an action object for onAction. Each callback is remembered, so it is rebuilt
 * only when onAction changes, or for the close callback, onBack.
 */
package com.cylanix.container.webview;

import composeinterop.ComposeJava;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import android.graphics.Color;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import bars.Dimension;

import com.cylanix.coremodules.webview.CoreWebViewApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;



/**
 * Mode 0 forwards everything to WebViewScreenHost.WebViewScreen. Mode 1 lays out a box holding
 * WebViewBar and optional top and bottom colour bars. Which constructor is used fixes the mode.
 */
public final class WebViewColorBars implements Function2 {
    /**
     * Set to 0 or 1 by the constructor; invoke treats any value other than 0 as mode 1.
     */
    public final int mode;
    public final WebViewState state;
    public final Function1 onAction;
    public final Function0 onBack;
    /**
     * In mode 1, title and subtitle are the top and bottom bar colour strings, not text.
     * WebViewScreenContent passes the activity's safe-area top and bottom colours in these
     * positions of WebViewScreen.
     */
    public final String title;
    public final String subtitle;
    /**
     * In mode 1 a true value suppresses both colour bars. WebViewScreenContent fills this position
     * of WebViewScreen with the activity's full-screen flag.
     */
    public final boolean showBars;
    public final Modifier modifier;

    /**
     * Mode 0 constructor; its changed argument is not stored, and invoke starts from flags of 1
     * instead.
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
     * Mode 1 constructor, taking the same values as the mode 0 one in a different order. Swapping
     * title and subtitle here would swap the two bar colours.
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
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // The Integer cast above only checks the argument's type; the caller's flags
                    // are dropped and replaced by 1.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    WebViewScreenHost.WebViewScreen(state, this.onAction, this.onBack, title, this.subtitle, showBars,
                            modifier, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // With changed 2 the low two bits read as unchanged, and shouldExecute may
                    // skip the body; with 0, 1 or 3 the body runs. Bit 0 is passed on as the force
                    // flag.
                    boolean shouldCompose = (changed & 3) != 2;
                    int force = changed & 1;
                    Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(shouldCompose, force)) {
                        boolean compositionLocal = ComposerKt.isTraceInProgress();
                        WebViewState state = this.state;
                        UrlState urlState = state.getUrlState();
                        ApiResponse webViewStatus = state.getWebViewStatus();
                        // True only when no URL has been set. Despite the name, it blocks both
                        // bars and, since NotSet is not InitialUrl, also leaves WebViewBar out.
                        boolean urlLoading = urlState instanceof UrlState.NotSet;
                        // Worked example for drawBars: the URL is set, the status is not
                        // WebViewStatusReady, showBars is false, the top colour is "#000000" and
                        // the bottom colour is "". That gives 1, and only the top bar is drawn
                        // below. Two blank colours give 0.
                        String topBarColor = title;
                        String bottomBarColor = this.subtitle;
                        // Color bars are drawn only if a bar color is set and no state or flag hides them.
                        int drawBars = !urlLoading && !(webViewStatus instanceof WebViewStatusReady) && !showBars
                                && (!StringsKt.isBlank(topBarColor) || !StringsKt.isBlank(bottomBarColor)) ? 1 : 0;
                        // The box fills all the space its parent allows, so the bottom bar aligned
                        // to BottomCenter lands at the parent's bottom edge.
                        Modifier fillModifier = SizeKt.fillMaxSize(modifier, 1.0F);
                        Alignment.Companion.getClass();
                        // Children without their own alignment start at the top-left, as
                        // WebViewBar and the top bar do. False keeps the box's minimum constraints
                        // from being passed to its children.
                        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, fillModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        // Node emission follows a strict sequence: start the reusable node, create
                        // it on first composition or reuse the existing one, then set its
                        // properties. endNode near the end closes it, and everything emitted in
                        // between becomes a child of this box.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        // The node receives its measure policy, resolved composition locals,
                        // composite key hash and materialized modifier, in this order.
                        ComposeJava.set(composerImpl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        ComposeJava.set(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        ComposeJava.set(composerImpl, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                        ComposeJava.reconcile(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                        ComposeJava.set(composerImpl, materialized, ComposeUiNode.Companion.getSetModifier());
                        // Only an InitialUrl state shows the web view. Any other state opens an
                        // empty group instead, so each path opens exactly one group for the
                        // endReplaceGroup below to close.
                        if (urlState instanceof InitialUrl) {
                            // Each shown branch opens a group with its own key, while every empty
                            // else branch in this method reuses -1159991801.
                            composerImpl.startReplaceableGroup(-1158433927);
                            String url = ((InitialUrl) urlState).getInitialUrl();
                            BackPressedState backPressedState = state.getBackPressedState();
                            boolean fullScreen = state.isFullScreen();
                            // True only when the status is WebViewStatusReady, which is exactly
                            // the case in which drawBars is 0, so the bars never appear while this
                            // flag is true.
                            boolean responseLoading = webViewStatus instanceof WebViewStatusReady;
                            Function1 onAction = this.onAction;
                            // The same remember pattern repeats six times. The stored lambda is
                            // reused unless onAction changed or the slot still holds Composer's
                            // empty marker; otherwise a new lambda capturing the current onAction
                            // replaces it. Each call reads the next slot, so these blocks must run
                            // in the same order on every pass.
                            boolean changed1 = composerImpl.changed(onAction);
                            Object cached1 = composerImpl.rememberedValue();
                            Object empty = Composer.Companion.getEmpty();
                            l1: {
                                if (!changed1) {
                                    Composer.Companion.getClass();
                                    if (cached1 != empty) {
                                        break l1;
                                    }
                                }
                                // The load error (code and URL) goes to the view model.
                                cached1 = (Function2) (errorCode, failingUrl) -> {
                                    onAction.invoke(new UrlNotLoaded((Integer) errorCode, (String) failingUrl));
                                    return Unit.INSTANCE;
                                };
                                composerImpl.updateRememberedValue(cached1);
                            }
                            Function2 onLoadError = (Function2) cached1;
                            boolean changed2 = composerImpl.changed(onAction);
                            Object cached2 = composerImpl.rememberedValue();
                            l2: {
                                if (!changed2) {
                                    Composer.Companion.getClass();
                                    if (cached2 != empty) {
                                        break l2;
                                    }
                                }
                                // Wraps the created web view in a WebViewCreated action for
                                // onAction.
                                cached2 = (Function1) webView -> {
                                    onAction.invoke(new WebViewCreated((CoreWebViewApi) webView));
                                    return Unit.INSTANCE;
                                };
                                composerImpl.updateRememberedValue(cached2);
                            }
                            Function1 onWebViewCreated = (Function1) cached2;
                            boolean changed3 = composerImpl.changed(onAction);
                            Object cached3 = composerImpl.rememberedValue();
                            l3: {
                                if (!changed3) {
                                    Composer.Companion.getClass();
                                    if (cached3 != empty) {
                                        break l3;
                                    }
                                }
                                // Sends BackPressHandled.
                                cached3 = (Function0) () -> {
                                    onAction.invoke(BackPressHandled.INSTANCE);
                                    return Unit.INSTANCE;
                                };
                                composerImpl.updateRememberedValue(cached3);
                            }
                            Function0 onBackHandled = (Function0) cached3;
                            boolean changed4 = composerImpl.changed(onAction);
                            Function0 onBack = this.onBack;
                            // The non-short-circuit | makes both changed calls run on every pass,
                            // so each one always uses its slot. The close callback is rebuilt when
                            // either onAction or onBack changes.
                            boolean anyChanged = changed4 | composerImpl.changed(onBack);
                            Object cached4 = composerImpl.rememberedValue();
                            l4: {
                                if (!anyChanged) {
                                    Composer.Companion.getClass();
                                    if (cached4 != empty) {
                                        break l4;
                                    }
                                }
                                // When run, this sends BackPressHandled and then
                                // calls onBack.
                                cached4 = new InvokeThenRunAction(onBack, onAction);
                                composerImpl.updateRememberedValue(cached4);
                            }
                            Function0 onClose = (Function0) cached4;
                            boolean changed5 = composerImpl.changed(onAction);
                            Object cached5 = composerImpl.rememberedValue();
                            l5: {
                                if (!changed5) {
                                    Composer.Companion.getClass();
                                    if (cached5 != empty) {
                                        break l5;
                                    }
                                }
                                // Reports each loaded URL to onAction as a UrlLoaded action.
                                cached5 = (Function1) loadedUrl -> {
                                    onAction.invoke(new UrlLoaded((String) loadedUrl));
                                    return Unit.INSTANCE;
                                };
                                composerImpl.updateRememberedValue(cached5);
                            }
                            Function1 onUrlLoaded = (Function1) cached5;
                            boolean changed6 = composerImpl.changed(onAction);
                            Object cached6 = composerImpl.rememberedValue();
                            l6: {
                                if (!changed6) {
                                    Composer.Companion.getClass();
                                    if (cached6 != empty) {
                                        break l6;
                                    }
                                }
                                // The safe-area insets go to the page once it has loaded.
                                cached6 = (Function2) (webView, insets) -> {
                                    onAction.invoke(new SetInsets((CoreWebViewApi) webView, (SafeAreaInsets) insets));
                                    return Unit.INSTANCE;
                                };
                                composerImpl.updateRememberedValue(cached6);
                            }
                            // WebViewBar gets a null modifier and flags 0; the box's own modifier
                            // carries the fill and the caller's modifier.
                            Dimension.WebViewBar(url, fullScreen, onLoadError, onWebViewCreated, backPressedState, responseLoading,
                                    onBackHandled, onClose, onUrlLoaded, (Function2) cached6, null, composerImpl, 0);
                        } else {
                            composerImpl.startReplaceableGroup(-1159991801);
                        }
                        // Closes whichever group the InitialUrl branch or its empty else opened.
                        composerImpl.endReplaceGroup();
                        // Bars are emitted after WebViewBar, so as later children of the same box
                        // they are drawn over its top and bottom edges.
                        if (drawBars != 0) {
                            composerImpl.startReplaceableGroup(-1157139677);
                            WindowInsets.Companion insetsCompanion = WindowInsets.Companion;
                            // Bar heights come from these two paddings, which are read from the
                            // status-bar and navigation-bar insets during composition.
                            PaddingValues topPadding = WindowInsetsKt.asPaddingValues(WindowInsets_androidKt.getStatusBars(insetsCompanion, composerImpl, 6), composerImpl, 0);
                            PaddingValues bottomPadding = WindowInsetsKt.asPaddingValues(WindowInsets_androidKt.getNavigationBars(insetsCompanion, composerImpl, 6), composerImpl, 0);
                            // Each colour is checked again here because drawBars needs only one of
                            // the two to be non-blank.
                            boolean topBlank = StringsKt.isBlank(topBarColor);
                            // A rectangle shape, so the colour fills each bar's bounds with no
                            // rounding.
                            Shape shape = RectangleShapeKt.getRectangleShape();
                            if (!topBlank) {
                                composerImpl.startReplaceableGroup(-1156872519);
                                // A full-width bar as tall as the top inset. Color.parseColor
                                // accepts values such as "#FF0000" or "red"; text it cannot
                                // parse gives a transparent bar.
                                BoxKt.Box(ComposeJava.background(ComposeJava.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), ComposeJava.topPadding(topPadding)), ColorKt.Color(parseBarColor(topBarColor)), shape),
                                        composerImpl, 0);
                            } else {
                                composerImpl.startReplaceableGroup(-1159991801);
                            }
                            composerImpl.endReplaceGroup();
                            if (!StringsKt.isBlank(bottomBarColor)) {
                                composerImpl.startReplaceableGroup(-1156516422);
                                Modifier.Companion modifierCompanion = Modifier.Companion;
                                // BottomCenter pins this bar to the box's bottom edge; the top bar
                                // keeps the box's TopStart default.
                                Alignment alignment = Alignment.Companion.getBottomCenter();
                                BoxKt.Box(ComposeJava.background(ComposeJava.height(SizeKt.fillMaxWidth(BoxScopeInstance.INSTANCE.align(modifierCompanion,
                                        alignment), 1.0F), ComposeJava.bottomPadding(bottomPadding)), ColorKt.Color(parseBarColor(bottomBarColor)), shape), composerImpl, 0);
                            } else {
                                composerImpl.startReplaceableGroup(-1159991801);
                            }
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceableGroup(-1159991801);
                        }
                        // Closes the outer bar group opened on either path; endNode then closes
                        // the box node started above.
                        composerImpl.endReplaceGroup();
                        composerImpl.endNode();
                    } else {
                        // When shouldExecute declines, the whole body is skipped and the output
                        // already composed for this group stays as it was.
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Converts a colour string to an ARGB int for ColorKt.Color; for example, "#FF0000" gives
     * 0xFFFF0000, which becomes opaque red.
     */
    private static int parseBarColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            // Only IllegalArgumentException is caught; Color.TRANSPARENT is 0, so the bar is still
            // laid out but shows nothing.
            return Color.TRANSPARENT;
        }
    }
}
