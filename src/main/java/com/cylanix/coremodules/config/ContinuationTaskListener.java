/*
 * Resolves a string deferred with null when a Play services task is canceled or fails, so a
 * coroutine awaiting it resumes with null instead of waiting forever; the success path must
 * complete the same deferred elsewhere.
 */
package com.cylanix.coremodules.config;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;

import kotlinx.coroutines.CompletableDeferred;

public final class ContinuationTaskListener implements OnCanceledListener, OnFailureListener {
    public final CompletableDeferred<String> continuation;

    public ContinuationTaskListener(CompletableDeferred<String> continuation) {
        this.continuation = continuation;
    }

    @Override // com.google.android.gms.tasks.OnCanceledListener
    public void onCanceled() {
        // complete returns false and changes nothing if the deferred already holds a value, so
        // whichever completion arrives first wins.
        this.continuation.complete(null);
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        this.continuation.complete(null);
    }
}
