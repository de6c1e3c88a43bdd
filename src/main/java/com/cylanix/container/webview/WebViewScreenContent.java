/*
 * Root Compose content for WebViewActivity. On each executed pass it turns on edge-to-edge drawing
 * with transparent dark system bars and reads the current WebViewState from uiState. It then calls
 * WebViewScreen with that state and two remembered callbacks: a reference to the view model's
 * handleAction for actions and a reference to the activity's finish for back. Three lazily
 * computed activity values supply the top colour, bottom colour and full-screen flag.
 */
package com.cylanix.container.webview;

import androidx.compose.runtime.State;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Lazy;
import kotlin.reflect.KFunction;

public final class WebViewScreenContent implements Function2 {
    public final WebViewActivity activity;
    public final State uiState;

    public WebViewScreenContent(WebViewActivity activity, State uiState) {
        this.activity = activity;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        WebViewActivity.Companion companion = WebViewActivity.Companion;
        // Changed flags with low bits equal to 2 let shouldExecute skip the body; bit 0 forces it
        // to run.
        boolean shouldCompose = (changed & 3) != 2;
        int force = changed & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldCompose, force)) {
            boolean compositionLocal = ComposerKt.isTraceInProgress();
            androidx.activity.SystemBarStyle.Companion.getClass();
            androidx.activity.SystemBarStyle statusBarStyle = androidx.activity.SystemBarStyle.Companion.dark(android.graphics.Color.TRANSPARENT);
            androidx.activity.SystemBarStyle navigationBarStyle = androidx.activity.SystemBarStyle.Companion.dark(android.graphics.Color.TRANSPARENT);
            WebViewActivity activity = this.activity;
            // Runs during composition, so it repeats on every executed pass, not only the first.
            androidx.activity.EdgeToEdge.enable(activity, statusBarStyle, navigationBarStyle);
            // Reading the State value here ties this scope to uiState, so a new WebViewState makes
            // Compose run this body again.
            WebViewState value = (WebViewState) this.uiState.getValue();
            WebViewViewModel viewModel = activity.getViewModel();
            // The handleAction reference is rebuilt only when the view model differs by identity
            // from the previous pass, or when the slot is still empty.
            boolean viewModelChanged = composerImpl.changedInstance(viewModel);
            Object cachedAction = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            l1: {
                if (!viewModelChanged) {
                    Composer.Companion.getClass();
                    if (cachedAction != empty) {
                        break l1;
                    }
                }
                WebViewActivity$onCreate$2$1$1$1 actionReference = new WebViewActivity$onCreate$2$1$1$1(1, viewModel,
                        WebViewViewModel.class, "handleAction",
                        "handleAction(Lcom/cylanix/container/webview/PermissionResult;)V", 0);
                composerImpl.updateRememberedValue(actionReference);
                cachedAction = actionReference;
            }
            // Throws ClassCastException if the slot holds anything other than a KFunction that
            // is also a Function1.
            Function1 function = (Function1) (KFunction) cachedAction;
            // Likewise, the finish reference is rebuilt only for a different activity instance or
            // an empty slot.
            boolean activityChanged = composerImpl.changedInstance(activity);
            Object cachedFinish = composerImpl.rememberedValue();
            l2: {
                if (!activityChanged) {
                    Composer.Companion.getClass();
                    if (cachedFinish != empty) {
                        break l2;
                    }
                }
                WebViewActivity$onCreate$2$1$2$1 finishReference = new WebViewActivity$onCreate$2$1$2$1(0, activity,
                        WebViewActivity.class, "finish", "finish()V", 0);
                composerImpl.updateRememberedValue(finishReference);
                cachedFinish = finishReference;
            }
            // The three Lazy values are computed on first access and then reused. Their casts are
            // unchecked, so a non-String colour or a non-Boolean flag throws ClassCastException
            // here.
            WebViewScreenHost.WebViewScreen(value, function, (Function0) (KFunction) cachedFinish,
                    (String) ((Lazy) activity.safeAreaTopColorLazy).getValue(),
                    (String) ((Lazy) activity.safeAreaBottomColorLazy).getValue(),
                    (Boolean) ((Lazy) activity.fullScreenFlagLazy).getValue(), null, composerImpl, 0);
        } else {
            // When shouldExecute declines, the previous screen output stays and no bar style or
            // callback is touched.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
