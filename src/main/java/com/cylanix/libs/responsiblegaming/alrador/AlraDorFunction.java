/*
 * Bundles several small actions on one receiver behind a single no-argument function, with kind
 * choosing the action. Kinds 0 and 1 drive the AlraDorUseCase and return Unit, kinds 2 and 3 look
 * up a ConfigProvider or IAccount in the use case's CoreIoC, and every other kind fetches a logger
 * for a CoreIoC receiver.
 */
package com.cylanix.libs.responsiblegaming.alrador;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import account.model.IAccount;

import app.config3.ConfigProvider;

import coreioc.CoreIoC;

import com.cylanix.coremodules.ioc.IocContainer;
import com.cylanix.libs.responsiblegaming.utils.ResponsibleGamingLoggerUm;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * kind picks the action; kinds 0 to 3 need this_invoke to be a AlraDorUseCase, any other kind
 * needs a CoreIoC, else the cast throws.
 */
public final class AlraDorFunction implements Function0 {
    public final int kind;
    public final Object this_invoke;

    public AlraDorFunction(Object alraDorUseCase, int kind) {
        this.kind = kind;
        this.this_invoke = alraDorUseCase;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object receiver = this.this_invoke;
        switch (i) {
            case 0: {
                AlraDorUseCase alraDorUseCase = (AlraDorUseCase) receiver;
                alraDorUseCase.present();
                return Unit.INSTANCE;
            }
            case 1: {
                AlraDorUseCase alraDorUseCase2 = (AlraDorUseCase) receiver;
                // The modal flag is cleared before refresh, so refresh runs with the modal already
                // marked as not showing.
                alraDorUseCase2.setModalShowing(false);
                alraDorUseCase2.refresh();
                return Unit.INSTANCE;
            }
            case 2: {
                // getCoreIoC is cast to IocContainer to reach resolve; a null result from resolve
                // ends in IllegalArgumentException instead of being returned, and kind 3 below
                // does the same for IAccount.
                IocContainer iocContainer = (IocContainer) ((AlraDorUseCase) receiver).getCoreIoC();
                Object resolvedConfig = iocContainer.resolve(ConfigProvider.class);
                if (resolvedConfig != null) {
                    return (ConfigProvider) resolvedConfig;
                }
                throw new IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC");
            }
            case 3: {
                IocContainer iocContainer2 = (IocContainer) ((AlraDorUseCase) receiver).getCoreIoC();
                Object resolvedAccount = iocContainer2.resolve(IAccount.class);
                if (resolvedAccount != null) {
                    return (IAccount) resolvedAccount;
                }
                throw new IllegalArgumentException("Please ensure that IAccount is registered on CoreIoC");
            }
        }
        // Reached for any kind other than 0 to 3, such as 4 or -1, returning
        // ResponsibleGamingLoggerUm's logger for the receiver.
        return ResponsibleGamingLoggerUm.INSTANCE.getLoggerUm((CoreIoC) receiver);
    }
}
