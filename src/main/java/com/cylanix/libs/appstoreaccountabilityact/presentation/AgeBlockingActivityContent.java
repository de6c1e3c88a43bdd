/*
 * Draws the age-blocking screen as Compose content in two layers. An instance with any classId
 * other than 0 provides SportsbookTheme and passes it a new classId-0 instance for the same
 * activity, wrapped by ComposableLambdas.create. The classId-0 instance remembers method
 * references to the activity's closeApp and contactSupport and hands them to a_2.b as callbacks.
 * Each layer skips its body when the changed bits and the composer allow it.
 */
package com.cylanix.libs.appstoreaccountabilityact.presentation;

import androidx.compose.runtime.ComposerKt;
import composable.ComposableLambdas;
import app.reflect.KFunctionModifiers;
import app.compose.SportsbookTheme;
import app.compose.ThemeTokens;

import androidx.compose.runtime.Composer;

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
                // The body is skipped only when the low two bits of p2 equal 2 and the composer is
                // skipping; for example p2 = 6 gives 6 & 3 = 2, so a skipping composer jumps to
                // the group end.
                if ((((Number) p2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    boolean localValue = ComposerKt.isTraceInProgress();
                    Composer composerImpl = composer;
                    // Each remembered callback sits in its own replaceable group under a fixed
                    // key, so every start must be matched by its end call in this order.
                    composerImpl.startReplaceableGroup(-329070503);
                    AgeBlockingActivity ageBlockingActivity = this.activity;
                    // Passing the activity to changed means a different activity instance yields a
                    // fresh reference instead of the cached one.
                    boolean changed = composerImpl.changed(ageBlockingActivity);
                    Object cached = composerImpl.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // A new reference is built and stored with i0 only when f reports a change or
                    // L returns the Composer.Companion.getEmpty() marker; otherwise the object from L is reused.
                    if (changed || cached == empty) {
                        // The trailing arguments name the target class, the method and its JVM
                        // descriptor, where "()V" means no arguments and a void return.
                        AgeBlockingActivity$onCreate$2$1$1$1 value = new AgeBlockingActivity$onCreate$2$1$1$1(0, ageBlockingActivity, AgeBlockingActivity.class, "closeApp", "closeApp()V", 0);
                        composerImpl.updateRememberedValue(value);
                        cached = value;
                    }
                    KFunctionModifiers closeApp = (KFunctionModifiers) cached;
                    composerImpl.endReplaceGroup();
                    Function0 closeApp2 = (Function0) closeApp;
                    composerImpl.startReplaceableGroup(-329068865);
                    boolean changed2 = composerImpl.changed(ageBlockingActivity);
                    Object cached2 = composerImpl.rememberedValue();
                    // Same remember pattern as for closeApp, reusing the empty marker read before
                    // the first group.
                    if (changed2 || cached2 == empty) {
                        AgeBlockingActivity$onCreate$2$1$2$1 value2 = new AgeBlockingActivity$onCreate$2$1$2$1(0, ageBlockingActivity, AgeBlockingActivity.class, "contactSupport", "contactSupport()V", 0);
                        composerImpl.updateRememberedValue(value2);
                        cached2 = value2;
                    }
                    KFunctionModifiers contactSupport = (KFunctionModifiers) cached2;
                    composerImpl.endReplaceGroup();
                    // The callbacks go to a_2.b with null as the third argument and a changed mask
                    // of 0.
                    io.sentry.config.a_2.b(closeApp2, (Function0) contactSupport, null, composerImpl, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    boolean localValue2 = ComposerKt.isTraceInProgress();
                    // Each time this branch runs unskipped, it builds a new classId-0 instance,
                    // wraps it under a fixed key and passes it with false and the flag value 384
                    // to ProvideTheme.
                    ThemeTokens.ProvideTheme(SportsbookTheme.INSTANCE, false, ComposableLambdas.create(1080533864, composer2, new AgeBlockingActivityContent(this.activity, 0)), composer2, 384);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The activity comes first and classId second, the reverse of the field order.
     */
    public AgeBlockingActivityContent(AgeBlockingActivity ageBlockingActivity, int classId) {
        this.classId = classId;
        this.activity = ageBlockingActivity;
    }
}
