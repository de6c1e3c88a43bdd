/*
 * Reacts to a Custom Tabs service disconnecting by first running the onDisconnect callback and
 * then clearing the owner's cached provider. The owner's lock is held only around that clearing
 * step.
 */
package com.cylanix.core.libs.wallet.utils;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsServiceConnection;

import com.cylanix.core.libs.accountverification.TaggedProvider;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

public final class WalletServiceConnection extends CustomTabsServiceConnection {
    public final LoggerUmHolder owner;
    public final String key;
    public final com.salesforce.android.smi.database.room.dao.content.component.form.b_2 reloadSignal;
    public final TaggedProvider onDisconnect;

    public WalletServiceConnection(LoggerUmHolder loggerUmHolder, String str, com.salesforce.android.smi.database.room.dao.content.component.form.b_2 reloadSignal, TaggedProvider taggedProvider) {
        this.owner = loggerUmHolder;
        this.key = str;
        this.reloadSignal = reloadSignal;
        this.onDisconnect = taggedProvider;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        // Runs before the lock is taken, so the callback never executes while holding the owner's
        // lock.
        this.onDisconnect.invoke();
        LoggerUmHolder loggerUmHolder = this.owner;
        // The null write happens under the owner's lock, so it cannot interleave with other code
        // holding that lock. The unlock sits in finally, so a failure cannot leave the lock held.
        ReentrantLock reentrantLock = loggerUmHolder.lock;
        reentrantLock.lock();
        try {
            loggerUmHolder.cachedProvider = null;
            Unit unit = Unit.INSTANCE;
        } finally {
            reentrantLock.unlock();
        }
    }
}
