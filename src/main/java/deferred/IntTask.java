/*
 * Captures one int and a selector so that invoke() can forward the int to one of twenty-six static
 * helpers and return the helper's result. Only kind is read to pick the branch, and nothing
 * changes after construction, so the same instance gives the same call on each invoke.
 */
package deferred;

import com.braze.enums.Month;
import com.braze.models.inappmessage.InAppMessageBase;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.support.BrazeLogger;
import com.braze.support.PermissionUtils;
import com.braze.support.ValidationUtils;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView;
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component.PdfPagerKt;
import com.salesforce.android.smi.ui.internal.screens.prechat.components.FormDropDownMenuKt;

import kotlin.jvm.functions.Function0;

/**
 * Deferred call that takes a single int; {@code kind} selects the target method.
 */
public final class IntTask implements Function0 {
    public final int kind;
    public final int arg;

    /**
     * The argument order is value first, then selector; swapping them would silently call a
     * different helper with the wrong argument.
     */
    public IntTask(int arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public Object invoke() {
        // Kinds 0 through 24 each map to exactly one target, and every other value, such as 25, 99
        // or -1, falls through to the default call. Adding a new target therefore means inserting
        // a case before default, or it stays unreachable.
        switch (kind) {
            case 0: return BrazeLogger.f(arg);
            case 1: return PermissionUtils.d(arg);
            case 2: return PermissionUtils.b(arg);
            case 3: return PermissionUtils.f(arg);
            case 4: return com.braze.support.ValidationUtils.b(arg);
            case 5: return ValidationUtils.c(arg);
            case 6: return com.braze.support.k_2.a(arg);
            case 7: return com.braze.triggers.managers.c_2.a(arg);
            case 8: return ContentCardAdapter.i(arg);
            case 9: return ContentCardAdapter.j(arg);
            case 10: return InAppMessageHtmlBaseView.d(arg);
            case 11: return InAppMessageImmersiveBaseView.a(arg);
            case 12: return BrazeNotificationUtils.a(arg);
            case 13: return BrazeNotificationUtils.E(arg);
            case 14: return BrazeNotificationUtils.p(arg);
            case 15: return BrazeNotificationUtils.y(arg);
            case 16: return BrazePushReceiver.Companion.h(arg);
            case 17: return DefaultInAppMessageViewWrapper.r(arg);
            case 18: return DefaultInAppMessageViewWrapper.k(arg);
            case 19: return PdfPagerKt.a(arg);
            case 20: return FormDropDownMenuKt.a(arg);
            case 21: return Month.Companion.a(arg);
            case 22: return com.braze.managers.i_2.a(arg);
            case 23: return com.braze.managers.i_2.b(arg);
            case 24: return InAppMessageBase.a(arg);
            default: return InAppMessageBase.d(arg);
        }
    }
}
