package com.cylanix.libs.appstoreaccountabilityact.presentation;

import composable.ComposableLambdas;
import app.reflect.KFunctionModifiers;
import app.compose.SportsbookTheme;
import app.compose.ThemeTokens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.U_2;
import androidx.compose.runtime.d0_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.p_2;
import androidx.compose.runtime.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Composable content of AgeBlockingActivity; classId selects which lambda body runs.
public final class AgeBlockingActivityContent implements Function2 {
    public final int classId;
    public final AgeBlockingActivity activity;

    /**
     * Case 0 binds closeApp and contactSupport on the activity and passes them to a_2.b. Any other
     * classId wraps a case-0 instance in SportsbookTheme.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) p1;
                // The body is skipped only when the low two bits of p2 equal 2 and A() is true,
                // e.g. p2 = 6 gives 6 & 3 = 2; in that case R() runs instead.
                if ((((Number) p2).intValue() & 3) != 2 || !((p_2) composer).A()) {
                    d0_2 localValue = q_2.a;
                    p_2 composerImpl = (p_2) composer;
                    // Each X call is closed by p(false) before the next one opens; keep these
                    // pairs balanced and in this order.
                    composerImpl.X(-329070503);
                    AgeBlockingActivity ageBlockingActivity = this.activity;
                    boolean changed = composerImpl.f(ageBlockingActivity);
                    Object cached = composerImpl.L();
                    U_2 empty = k_2.b;
                    // A new reference is built and stored with i0 only when f reports a change or
                    // L returns the k_2.b marker; otherwise the object from L is reused.
                    if (changed || cached == empty) {
                        AgeBlockingActivity$onCreate$2$1$1$1 value = new AgeBlockingActivity$onCreate$2$1$1$1(0, ageBlockingActivity, AgeBlockingActivity.class, "closeApp", "closeApp()V", 0);
                        composerImpl.i0(value);
                        cached = value;
                    }
                    KFunctionModifiers closeApp = (KFunctionModifiers) cached;
                    composerImpl.p(false);
                    Function0 closeApp2 = (Function0) closeApp;
                    composerImpl.X(-329068865);
                    boolean changed2 = composerImpl.f(ageBlockingActivity);
                    Object cached2 = composerImpl.L();
                    if (changed2 || cached2 == empty) {
                        AgeBlockingActivity$onCreate$2$1$2$1 value2 = new AgeBlockingActivity$onCreate$2$1$2$1(0, ageBlockingActivity, AgeBlockingActivity.class, "contactSupport", "contactSupport()V", 0);
                        composerImpl.i0(value2);
                        cached2 = value2;
                    }
                    KFunctionModifiers contactSupport = (KFunctionModifiers) cached2;
                    composerImpl.p(false);
                    io.sentry.config.a_2.b(closeApp2, (Function0) contactSupport, null, composerImpl, 0);
                } else {
                    ((p_2) composer).R();
                }
                return Unit.a;
            default:
                Composer composer2 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !((p_2) composer2).A()) {
                    d0_2 localValue2 = q_2.a;
                    // The inner instance uses classId 0, so the themed content runs the callback
                    // body.
                    ThemeTokens.ProvideTheme(SportsbookTheme.INSTANCE, false, ComposableLambdas.create(1080533864, composer2, new AgeBlockingActivityContent(this.activity, 0)), composer2, 384);
                } else {
                    ((p_2) composer2).R();
                }
                return Unit.a;
        }
    }

    /**
     * classId 0 selects the callback body; any other value selects the themed wrapper.
     */
    public AgeBlockingActivityContent(AgeBlockingActivity ageBlockingActivity, int classId) {
        this.classId = classId;
        this.activity = ageBlockingActivity;
    }
}
