package com.cylanix.coremodules.config;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;

import kotlinx.coroutines.o_2;
import kotlinx.coroutines.p_2;

/**
 * Both callbacks make the same call with null, so a cancelled task and a failed task cannot be
 * told apart.
 */
public final class ContinuationTaskListener implements OnCanceledListener, OnFailureListener {
    public final o_2 continuation;

    public ContinuationTaskListener(o_2 continuation) {
        this.continuation = continuation;
    }

    @Override // com.google.android.gms.tasks.OnCanceledListener
    public void onCanceled() {
        ((p_2) this.continuation).R(null);
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        ((p_2) this.continuation).R(null);
    }
}
