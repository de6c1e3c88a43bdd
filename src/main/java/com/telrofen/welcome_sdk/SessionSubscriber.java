package com.telrofen.welcome_sdk;

import Tb.D_2;

import kotlin.Pair;

public final class SessionSubscriber implements D_2 {
    public final Pair pair;
    public final PriroVoNavigator owner;

    public SessionSubscriber(PriroVoNavigator priroVoNavigator, Pair pair) {
        this.pair = pair;
        this.owner = priroVoNavigator;
    }

    @Override // Tb.D_2
    public final void subscribe(Tb.B_2 emitter) {
        // Passes the pair before the navigator, then the emitter supplied for this subscription.
        PriroVoNavigator.l(this.pair, this.owner, emitter);
    }
}
