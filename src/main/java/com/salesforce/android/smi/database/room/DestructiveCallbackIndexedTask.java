/*
 * Captures a DestructiveCallback, a database handle and an old and new schema version so that a
 * version-change handler can run later as a no-argument Kotlin function. Id 0 runs the downgrade
 * handler and every other id runs the upgrade handler, each given the same four values.
 */
package com.salesforce.android.smi.database.room;

import dbsupport.DatabaseHandle;
import kotlin.jvm.functions.Function0;

public final class DestructiveCallbackIndexedTask implements Function0 {
    public final int id;
    public final DestructiveCallback callback;
    public final DatabaseHandle handle;
    /**
     * Both versions are passed through as given; invoke does not compare them, so the id alone
     * decides between downgrade and upgrade.
     */
    public final int oldVersion;
    public final int newVersion;

    public DestructiveCallbackIndexedTask(DestructiveCallback destructiveCallback, DatabaseHandle databaseHandle, int oldVersion, int newVersion, int id) {
        this.id = id;
        this.callback = destructiveCallback;
        this.handle = databaseHandle;
        this.oldVersion = oldVersion;
        this.newVersion = newVersion;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int outerSwitch = this.id;
        DestructiveCallback callback = this.callback;
        DatabaseHandle databaseHandle = this.handle;
        int oldVersion = this.oldVersion;
        int newVersion = this.newVersion;
        switch (outerSwitch) {
            case 0:
                return DestructiveCallback.onDowngrade(callback, databaseHandle, oldVersion, newVersion);
            default:
                return DestructiveCallback.onUpgrade(callback, databaseHandle, oldVersion, newVersion);
        }
    }
}
