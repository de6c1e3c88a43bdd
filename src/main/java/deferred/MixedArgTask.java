package deferred;

import app.dispatch7.ActionEvent;
import app.layout.ComposeHolder;

import android.app.Activity;

import androidx.compose.material3.Z3_2;

import com.braze.enums.inappmessage.Orientation;
import com.braze.support.BrazeImageUtils;
import com.braze.support.JsonUtils;
import com.braze.ui.support.ViewUtils;

import java.net.URL;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONArray;

/**
 * Deferred call that takes an int and an object whose type depends on {@code kind}.
 */
public final class MixedArgTask implements Function0 {
    /**
     * Casts target to the type that the chosen kind expects; a mismatched object throws
     * ClassCastException only when invoke() runs, not at construction.
     */
    public final int kind;
    public final int arg;
    public final Object target;

    public MixedArgTask(int arg, int kind, Object target) {
        this.kind = kind;
        this.arg = arg;
        this.target = target;
    }

    /**
     * A convenience form that fixes kind 5, so the holder and index are read as a store lookup.
     */
    public MixedArgTask(ComposeHolder holder, int index) {
        this.kind = 5;
        this.target = holder;
        this.arg = index;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: return BrazeImageUtils.d(arg, (URL) target);
            case 1: return JsonUtils.c(arg, (JSONArray) target);
            case 2: return ViewUtils.b(arg, (Activity) target);
            case 3: return ViewUtils.a(arg, (Orientation) target);
            // Builds a Compose pager state with arg as the initial page, a page offset fraction of
            // zero and target as the page-count supplier.
            case 4: return androidx.compose.foundation.pager.PagerStateKt.PagerState(arg, 0.0f, (Function0) target);
            // Reads the holder's event as an ActionEvent and returns the store entry at position
            // arg.
            case 5: return ((ActionEvent) ((ComposeHolder) target).event).store.get(arg);
            default: {
                // Only update the state when the value actually changes.
                Z3_2 pagerState = (Z3_2) target;
                // For example, arg 2 with current 2 makes no call, while arg 2 with current 1
                // calls a(2); either way the result is Unit.
                int current = pagerState.b();
                if (arg != current) pagerState.a(arg);
                return Unit.INSTANCE;
            }
        }
    }
}
