/*
 * Captures a DestructiveCallback and a database handle as a no-argument Kotlin function that runs
 * one lifecycle handler when invoked: id 0 runs the create handler and every other id runs the
 * open handler.
 */
package com.salesforce.android.smi.database.room;

import dbsupport.DatabaseHandle;
import kotlin.jvm.functions.Function0;

public final class DestructiveCallbackTask implements Function0 {
    /**
     * Any nonzero value, negatives included, selects the open handler.
     */
    public final int id;
    public final DestructiveCallback callback;
    public final DatabaseHandle handle;

    public DestructiveCallbackTask(DestructiveCallback destructiveCallback, DatabaseHandle databaseHandle, int id) {
        this.id = id;
        this.callback = destructiveCallback;
        this.handle = databaseHandle;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int outerSwitch = this.id;
        DestructiveCallback callback = this.callback;
        DatabaseHandle databaseHandle = this.handle;
        switch (outerSwitch) {
            case 0:
                return DestructiveCallback.onCreate(callback, databaseHandle);
            default:
                return DestructiveCallback.onOpen(callback, databaseHandle);
        }
    }
}
