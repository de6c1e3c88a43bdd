/*
 * Packs many unrelated no-argument factories into one Kotlin Function0 selected by an integer. The
 * constructor fixes caseId, and each invoke() runs only the matching branch, so branches that
 * construct objects build a new one on every call. Branches 0 to 19 return results of static Braze
 * UI helpers, 20 to 26 build or fetch objects from app, Datadog and Compose classes, and every
 * other value gives Unit.
 */
package app.ui.dispatch;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.E_2;
import androidx.compose.foundation.S_2;
import androidx.compose.foundation.e0_2;
import androidx.compose.runtime.snapshots.h_2;
import androidx.compose.runtime.snapshots.i_2;
import androidx.compose.runtime.snapshots.u_2;

import coreioc.CoreIoC;
import coreioc.CoreIoCFactory;
import app.modal.ModalContentProvider;
import app.network.headers.RequestConfigProvider;
import app.snapshot.SnapshotObserverFunction;

import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$7;
import com.braze.ui.inappmessage.views.InAppMessageImageView;
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;
import com.braze.ui.inappmessage.views.InAppMessageModalView;
import com.braze.ui.inappmessage.views.InAppMessageSlideupView;
import com.braze.ui.support.ViewUtils;
import com.braze.ui.widget.BaseCardView;
import com.cylanix.core.libs.velbevo.VelbeVo;
import com.cylanix.core.libs.velbevo.VelbeVoLocator;
import com.cylanix.coremodules.ioc.IocContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchingFunction implements Function0 {
    // Selects which body invoke() runs.
    public final int caseId;

    public DispatchingFunction(int caseId) {
        this.caseId = caseId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            // Cases 0 to 19 take no input and return the result of a static Braze UI helper as it
            // is.
            case 0:
                return InAppMessageHtmlBaseView.i();
            case 1:
                return InAppMessageHtmlBaseView.a();
            case 2:
                return InAppMessageHtmlBaseView.f();
            case 3:
                return InAppMessageHtmlBaseView.g();
            case 4:
                return InAppMessageHtmlBaseView.e();
            case 5:
                return InAppMessageHtmlBaseView.h();
            case 6:
                return InAppMessageHtmlBaseView$messageWebView$7.b();
            case 7:
                return InAppMessageHtmlBaseView$messageWebView$7.a();
            case 8:
                return InAppMessageImageView.a();
            case 9:
                return InAppMessageImageView.b();
            case 10:
                return InAppMessageImmersiveBaseView.d();
            case 11:
                return InAppMessageImmersiveBaseView.e();
            case 12:
                return InAppMessageModalView.g();
            case 13:
                return InAppMessageSlideupView.a();
            case 14:
                return ViewUtils.c();
            case 15:
                return ViewUtils.d();
            case 16:
                return ViewUtils.h();
            case 17:
                return ViewUtils.e();
            case 18:
                return ViewUtils.g();
            case 19:
                return BaseCardView.b();
            case 20: {
                // Reading RequestConfigProvider.Companion and IocContainer.Companion makes sure
                // both classes are initialized before CoreIoCFactory is asked for its instance; a
                // new RequestConfigProvider is made on every invoke.
                Object companion = RequestConfigProvider.Companion;
                IocContainer.Companion.getClass();
                CoreIoC coreIoC = CoreIoCFactory.getInstance();
                return new RequestConfigProvider(coreIoC);
            }
            case 21: {
                // Every call builds a fresh com.datadog.android.log.a_2, sets its boolean fields d
                // and e to true and returns what its a() yields.
                com.datadog.android.log.a_2 builder = new com.datadog.android.log.a_2();
                builder.d = true;
                builder.e = true;
                return builder.a();
            }
            case 22: {
                Object companion = ModalContentProvider.Companion;
                RequestConfigProvider.Companion.getClass();
                // Unlike case 20, this reuses whatever
                // RequestConfigProvider.lazyInstance.getValue() returns instead of building a new
                // provider, and pairs it with the presenter from VelbeVoLocator.
                RequestConfigProvider configProvider = (RequestConfigProvider) RequestConfigProvider.lazyInstance.getValue();
                VelbeVo.Companion.getClass();
                VelbeVo presenter = VelbeVoLocator.getPresenter();
                return new ModalContentProvider(configProvider, presenter);
            }
            case 23: {
                SnapshotObserverFunction observer = new SnapshotObserverFunction(11);
                u_2 snapshot = new u_2(observer);
                i_2.Companion.getClass();
                snapshot.h = h_2.d(snapshot.d);
                return snapshot;
            }
            case 24: {
                ProvidableCompositionLocal ignored = S_2.a;
                return E_2.a;
            }
            case 25:
                return new e0_2();
            case 26:
                // ScrollState(0) starts at scroll position zero; each invoke returns a separate
                // state object.
                return new ScrollState(0);
            // Case 27, case 28 and any id outside 0 to 26 all return Unit.INSTANCE, so an unknown
            // id gives Unit instead of an error.
            case 27:
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
