package com.cylanix.core.libs.wallet.presenter;

import android.content.Context;
import android.view.View;
import app.config3.AppDomain;
import com.cylanix.core.libs.wallet.Route;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Makes the content of a wallet page's modal; the page hands its result to navigator, which closes the modal.
 */
public interface WalletPresenterContract {
    View createContent(Route route, AppDomain appDomain, Context context, Function1<Object, Unit> navigator);
}
