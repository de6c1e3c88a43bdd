/*
 * Picks one shared coroutine context at class load and offers two composable helpers that turn an
 * image model into a request. rememberPainterSource keeps the built ImageRequest in the composer's
 * remembered slot; the slot starts empty, so the first composition always builds one, and later
 * ones reuse it until the model or the local Context changes.
 */
package app.image;

import androidx.compose.runtime.ComposerKt;
import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import coil3.compose.e_2;
import coil3.q_2;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.q0_2;

import imageload.AccountPlugin;
import coil3.request.ImageRequest;

public abstract class CoilComposeHelper {
    public static final CoroutineContext dispatcher;

    static {
        // Falls back to an empty context when the immediate dispatcher cannot be used.
        CoroutineContext coroutineContext;
        // The context is assigned before M0 runs, yet any Throwable from getMain, O0 or M0 reaches
        // the catch and overwrites it, so the field never keeps a value whose setup failed.
        try {
            Dispatchers loaded = Dispatchers.INSTANCE;
            q0_2 immediate = Dispatchers.getMain().O0();
            coroutineContext = immediate;
            immediate.M0(EmptyCoroutineContext.INSTANCE);
        } catch (Throwable unused) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        dispatcher = coroutineContext;
    }

    public static final KeyedRequest rememberAsyncImageState(Object model, q_2 loader, Composer composer) {
        boolean runtimeKey = ComposerKt.isTraceInProgress();
        // Nothing is remembered here, so every call makes a new KeyedRequest from the model, the
        // loader and the current composition-local value.
        return new KeyedRequest(model, (e_2) composer.consume(coil3.compose.q_2.a), loader);
    }

    /**
     * An ImageRequest model is returned unchanged. Any other model is built into an ImageRequest,
     * and it is rebuilt only when the context or the model changes.
     */
    public static final ImageRequest rememberPainterSource(Object model, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceableGroup(1319639034);
        boolean runtimeKey = ComposerKt.isTraceInProgress();
        if (model instanceof ImageRequest) {
            // Each branch opens an inner group, then closes it and the outer group opened on
            // entry, keeping starts and ends balanced whichever branch runs.
            composerImpl.startReplaceableGroup(-72568693);
            ImageRequest source = (ImageRequest) model;
            composerImpl.endReplaceGroup();
            composerImpl.endReplaceGroup();
            return source;
        }

        composerImpl.startReplaceableGroup(-72529447);
        Context localContext = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // Single | makes both changed calls run every time; with || a changed Context would skip
        // recording the model, shifting slot order for the next composition.
        boolean changed = composerImpl.changed(localContext) | composerImpl.changed(model);
        Object next = composerImpl.rememberedValue();
        if (changed || next == Composer.Companion.getEmpty()) {
            AccountPlugin builder = new AccountPlugin(localContext);
            builder.data = model;
            next = builder.build();
            composerImpl.updateRememberedValue(next);
        }
        ImageRequest imageSource = (ImageRequest) next;
        composerImpl.endReplaceGroup();
        composerImpl.endReplaceGroup();
        return imageSource;
    }
}
