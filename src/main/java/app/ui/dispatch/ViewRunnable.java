/*
 * Binds one View to a case number so a view action can be queued as a Runnable and run later with
 * that view. run() picks the action from caseId. Case 1 works inline on the view; each other case
 * passes the view to a static helper.
 */
package app.ui.dispatch;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.datepicker.DateSelector;
import com.telrofen.welcome_sdk.commons.extensions.ViewExtensionsKt;

public final class ViewRunnable implements Runnable {
    // Selects which body run() executes.
    public final int caseId;
    public final View target;

    public ViewRunnable(int caseId, View view) {
        this.caseId = caseId;
        this.target = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseId) {
            case 0:
                InAppMessageImmersiveBaseView.c(this.target);
                return;
            case 1:
                View view = this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            case 2:
                BottomAppBar.p(this.target);
                return;
            case 3:
                DateSelector.T(this.target);
                return;
            default:
                // Any caseId other than 0 to 3 runs ViewExtensionsKt.a on the view.
                ViewExtensionsKt.a(this.target);
                return;
        }
    }
}
