/*
 * Constructs the two DAOs backed by a RecogManager, RecogDao and RecogStateDao, each wrapping the
 * given manager in a new object per call.
 */
package com.telrofen.welcome_sdk.commons.factory;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.recog.dao.RecogDao;
import com.telrofen.welcome_sdk.commons.recog.dao.RecogStateDao;

public final class RecogDaoModule {
    private static int counterC;
    private static int counterD = 1;

    /**
     * Returns a new RecogDao on each call, and nothing is cached.
     */
    public final RecogDao createRecogDao(RecogManager manager) {
        RecogDao dao = new RecogDao(manager);
        int i = counterD + 45;
        counterC = i % 128;
        if (i % 2 != 0) {
            int i1 = 73 / 0;
        }
        return dao;
    }

    public final RecogStateDao createRecogStateDao(RecogManager manager) {
        RecogStateDao stateDao = new RecogStateDao(manager);
        int i = counterC + 71;
        counterD = i % 128;
        if (i % 2 == 0) {
            int i1 = 25 / 0;
        }
        return stateDao;
    }
}
