package app.futures;

import androidx.camera.core.impl.utils.futures.AsyncFunction;

/**
 * The function that ChainingFuture applies to its input's result; it returns the future whose
 * outcome the chain takes.
 */
public interface AccountMessageHandler<I, O> extends AsyncFunction<I, O> {
}
