/*
 * Builds a RecogDao for Dagger by asking a RecogDaoModule to wrap a given RecogManager, with
 * buildRecogDao as the public static route that checks the result for null.
 */
package com.telrofen.welcome_sdk.commons.factory;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.recog.dao.RecogDao;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RecogManagerFactory implements Factory {

    private static int counterC = 1;
    private static int counterA;
    private RecogDaoModule recogDaoModule;
    private Provider provider;

    /**
     * Delegates to RecogDaoModule.createRecogDao, then Preconditions.checkNotNullFromProvides
     * throws a NullPointerException if the module returned null. The caller supplies the manager
     * directly, with no provider involved.
     */
    public static RecogDao buildRecogDao(RecogDaoModule module, RecogManager manager) {
        int i = counterC + 125;
        counterA = i % 128;
        int i1 = i % 2;
        RecogDao dao = module.createRecogDao(manager);
        Preconditions.checkNotNullFromProvides(dao);
        if (i1 != 0) {
            throw null;
        }
        counterA = (counterC + 117) % 128;
        return dao;
    }

    private RecogDao resolveRecogDao() {
        throw null;
    }

    @Override
    public final Object get() {
        int i = counterC + 99;
        counterA = i % 128;
        int i1 = i % 2;
        RecogDao dao = resolveRecogDao();
        if (i1 != 0) {
            int i2 = 51 / 0;
        }
        int i2 = counterA + 19;
        counterC = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return dao;
    }
}
