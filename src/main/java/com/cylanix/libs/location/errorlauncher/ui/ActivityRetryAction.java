/*
 * A no-argument callback whose behaviour is picked by variant: variant 0 runs a wrapped Function0,
 * and any other value builds a Koin parameter holder from the activity's retry limit.
 */
package com.cylanix.libs.location.errorlauncher.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.koin.core.parameter.ParametersHolderKt;

public final class ActivityRetryAction implements Function0 {
    public final int variant;
    public final Object target;

    public ActivityRetryAction(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            default:
                Object[] params = new Object[1];
                GeolocationTroubleshooterActivity geolocationTroubleshooterActivity = (GeolocationTroubleshooterActivity) obj;
                GeolocationTroubleshooterCompanion companion = GeolocationTroubleshooterActivity.Companion;
                // Reads the "retry_limit" extra from the intent that started the activity; without
                // that extra the default 3 is used, so parametersOf receives the single value 3.
                params[0] = geolocationTroubleshooterActivity.getIntent().getIntExtra("retry_limit", 3);
                return ParametersHolderKt.parametersOf(params);
        }
    }
}
