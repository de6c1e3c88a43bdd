/*
 * Lets one class stand in for many RxJava consumers: each instance pairs a Kotlin Function1 with a
 * case index, and accept hands the emitted value and that function to the IncodeWelcome static
 * method numbered by the index. Nothing is kept between calls, so one instance can receive any
 * number of emissions, and the index never changes after construction.
 */
package com.telrofen.welcome_sdk;

import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;

public final class Function1Consumer implements Consumer {
    /**
     * Chooses the target method; 0 to 28 each have their own case and every other value, negatives
     * included, goes to invokeFunctionDefault.
     */
    public final int caseIndex;
    /**
     * Passed through on every call; this class never invokes it itself.
     */
    public final Function1 function;

    /**
     * The function comes first and the index second here, while every forwarded call takes the
     * value first and the function second.
     */
    public Function1Consumer(Function1 function, int i) {
        this.caseIndex = i;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        // For example, an instance built with index 12 sends each value to invokeFunctionCase12,
        // and one built with 40 sends it to invokeFunctionDefault.
        switch (this.caseIndex) {
            case 0: IncodeWelcome.invokeFunctionCase0(obj, this.function);
                return;
            case 1: IncodeWelcome.invokeFunctionCase1(obj, this.function);
                return;
            case 2: IncodeWelcome.invokeFunctionCase2(obj, this.function);
                return;
            case 3: IncodeWelcome.invokeFunctionCase3(obj, this.function);
                return;
            case 4: IncodeWelcome.invokeFunctionCase4(obj, this.function);
                return;
            case 5: IncodeWelcome.invokeFunctionCase5(obj, this.function);
                return;
            case 6: IncodeWelcome.invokeFunctionCase6(obj, this.function);
                return;
            case 7: IncodeWelcome.invokeFunctionCase7(obj, this.function);
                return;
            case 8: IncodeWelcome.invokeFunctionCase8(obj, this.function);
                return;
            case 9: IncodeWelcome.invokeFunctionCase9(obj, this.function);
                return;
            case 10: IncodeWelcome.invokeFunctionCase10(obj, this.function);
                return;
            case 11: IncodeWelcome.invokeFunctionCase11(obj, this.function);
                return;
            case 12: IncodeWelcome.invokeFunctionCase12(obj, this.function);
                return;
            case 13: IncodeWelcome.invokeFunctionCase13(obj, this.function);
                return;
            case 14: IncodeWelcome.invokeFunctionCase14(obj, this.function);
                return;
            case 15: IncodeWelcome.invokeFunctionCase15(obj, this.function);
                return;
            case 16: IncodeWelcome.invokeFunctionCase16(obj, this.function);
                return;
            case 17: IncodeWelcome.invokeFunctionCase17(obj, this.function);
                return;
            case 18: IncodeWelcome.invokeFunctionCase18(obj, this.function);
                return;
            case 19: IncodeWelcome.invokeFunctionCase19(obj, this.function);
                return;
            case 20: IncodeWelcome.invokeFunctionCase20(obj, this.function);
                return;
            case 21: IncodeWelcome.invokeFunctionCase21(obj, this.function);
                return;
            case 22: IncodeWelcome.invokeFunctionCase22(obj, this.function);
                return;
            case 23: IncodeWelcome.invokeFunctionCase23(obj, this.function);
                return;
            case 24: IncodeWelcome.invokeFunctionCase24(obj, this.function);
                return;
            case 25: IncodeWelcome.invokeFunctionCase25(obj, this.function);
                return;
            case 26: IncodeWelcome.invokeFunctionCase26(obj, this.function);
                return;
            case 27: IncodeWelcome.invokeFunctionCase27(obj, this.function);
                return;
            case 28: IncodeWelcome.invokeFunctionCase28(obj, this.function);
                return;
            // No cast happens in this class, so the value reaches the target method as received,
            // null included.
            default: IncodeWelcome.invokeFunctionDefault(obj, this.function);
        }
    }
}
