/*
 * Executor that posts each runnable to the given Android Handler. Tasks run later on that
 * Handler's looper thread instead of the caller's thread.
 */
package com.cylanix.core.libs.accountbiometrics.prompt;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {

    public final Handler handler;

    public MainThreadExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        BiometricsPromptActivity.Companion biometricsPromptCompanion = BiometricsPromptActivity.Companion;
        this.handler.post(runnable);
    }
}
