/*
 * Supplies the body of an RxJava Single: each subscription hands the stored Pair, the
 * PriroVoNavigator and the emitter to PriroVoNavigator.l, and the Single completes only when that
 * helper signals through the emitter.
 */
package com.telrofen.welcome_sdk;


import kotlin.Pair;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;

public final class SessionSubscriber implements SingleOnSubscribe {
    public final Pair pair;
    public final PriroVoNavigator owner;

    public SessionSubscriber(PriroVoNavigator priroVoNavigator, Pair pair) {
        this.pair = pair;
        this.owner = priroVoNavigator;
    }

    @Override // SingleOnSubscribe
    public final void subscribe(SingleEmitter emitter) {
        PriroVoNavigator.l(this.pair, this.owner, emitter);
    }
}
