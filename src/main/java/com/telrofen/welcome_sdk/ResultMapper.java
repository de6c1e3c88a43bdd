/*
 * RxJava Function that returns IncodeWelcome.mapValue of the input for index 0 and, for any other
 * index, casts the input to Throwable and returns mapError of it.
 */
package com.telrofen.welcome_sdk;

import io.reactivex.functions.Function;

public final class ResultMapper implements Function {
    public final int caseIndex;

    public ResultMapper(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.caseIndex) {
            case 0: return IncodeWelcome.mapValue(obj);
            default: return IncodeWelcome.mapError((Throwable) obj);
        }
    }
}
