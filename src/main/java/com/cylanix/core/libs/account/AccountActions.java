/*
 * Single Function0 whose branch is chosen by the integer kind set at construction. Kind 0
 * registers the account's deep-link handlers. Kinds 1 and 2 resolve the deep-link router and the
 * config provider from the account's IoC container. All other kinds log an analytics event through
 * the account's log-event use case.
 */
package com.cylanix.core.libs.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.config3.ConfigProvider;
import app.deeplink.DeepLinkRouter;
import deeplinksimpl.DeepLinkRouterImpl;
import com.cylanix.coremodules.ioc.IocContainer;
import com.cylanix.core.libs.accountcommon.usecase.AccountAnalyticsTracker;
import kotlin.Lazy;

public final class AccountActions implements Function0 {
    /**
     * 0 registers links, 1 looks up the router, 2 looks up the config, 3 logs
     * password-reset-ended, and any other value logs account-link-ended.
     */
    public final int kind;
    public final Account account;

    public AccountActions(Account account, int i) {
        this.kind = i;
        this.account = account;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                final Account account = this.account;

                // Seven account/... routes are registered through the Account itself, each with a
                // fresh action bound to the same account.
                Account$runDeepLinksRegistration$2$1 accountLoginAction = new Account$runDeepLinksRegistration$2$1(account, null);
                account.registerDeepLink("account/login", accountLoginAction);

                Account$runDeepLinksRegistration$2$2 accountJoinAction = new Account$runDeepLinksRegistration$2$2(account, null);
                account.registerDeepLink("account/join", accountJoinAction);

                Account$runDeepLinksRegistration$2$3 accountVerificationAction = new Account$runDeepLinksRegistration$2$3(account, null);
                account.registerDeepLink("account/verification", accountVerificationAction);

                Account$runDeepLinksRegistration$2$4 accountTermsAction = new Account$runDeepLinksRegistration$2$4(account, null);
                account.registerDeepLink("account/accept-terms", accountTermsAction);

                Account$runDeepLinksRegistration$2$5 accountSetupMfaAction = new Account$runDeepLinksRegistration$2$5(account, null);
                account.registerDeepLink("account/setup-mfa", accountSetupMfaAction);

                Account$runDeepLinksRegistration$2$6 accountSettingsAction = new Account$runDeepLinksRegistration$2$6(account, null);
                account.registerDeepLink("account/settings", accountSettingsAction);

                Account$runDeepLinksRegistration$2$7 accountSupportAction = new Account$runDeepLinksRegistration$2$7(account, null);
                account.registerDeepLink("account/support", accountSupportAction);

                // The link and password-reset routes go to the router directly. An
                // AccountActionHandler of kind 0 or 1 over the account is wrapped in a kind-2
                // handler, and the router stores the wrapper.
                AccountActionHandler accountLinkEnded = new AccountActionHandler(account, 0);
                Lazy deepLinkRouterLazy = account.deepLinkRouter;
                // The router comes from the account's Lazy, which yields the same instance on the
                // later read. The cast below needs a DeepLinkRouterImpl; any other router throws
                // ClassCastException.
                DeepLinkRouter deepLinkRouter = (DeepLinkRouter) deepLinkRouterLazy.getValue();
                AccountActionHandler linkDeepLinkHandler = new AccountActionHandler(accountLinkEnded, 2);
                ((DeepLinkRouterImpl) deepLinkRouter).registerPath("link", linkDeepLinkHandler);

                AccountActionHandler resetPasswordEnded = new AccountActionHandler(account, 1);
                DeepLinkRouter deepLinkRouter2 = (DeepLinkRouter) deepLinkRouterLazy.getValue();
                AccountActionHandler resetPasswordDeepLinkHandler = new AccountActionHandler(resetPasswordEnded, 2);
                ((DeepLinkRouterImpl) deepLinkRouter2).registerPath("password-reset", resetPasswordDeepLinkHandler);

                return Unit.INSTANCE;
            case 1:
                // A null resolve result means DeepLinkRouter is not registered in the container,
                // and that is raised as IllegalArgumentException instead of returning null.
                Object obj = this.account.ioc;
                IocContainer iocContainer = (IocContainer) obj;
                Class cls = DeepLinkRouter.class;
                Object resolved = iocContainer.resolve(cls);
                if (resolved != null) {
                    return (DeepLinkRouter) resolved;
                }
                throw new IllegalArgumentException("Please ensure that ICoreDeepLinks is registered on CoreIoC");
            case 2:
                Object iocObj = this.account.ioc;
                IocContainer configIocContainer = (IocContainer) iocObj;
                // Same pattern for ConfigProvider: a missing registration throws
                // IllegalArgumentException.
                ConfigProvider configProvider = (ConfigProvider) configIocContainer.resolve(ConfigProvider.class);
                if (configProvider != null) {
                    return configProvider;
                }
                throw new IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC");
            case 3:
                // Both event branches pass null and 14 to trackEvent unchanged and return Unit. A
                // negative kind also reaches the default branch.
                AccountAnalyticsTracker.trackEvent(this.account.logEventUseCase, "password-reset-ended", null, 14);
                return Unit.INSTANCE;
            default:
                AccountAnalyticsTracker.trackEvent(this.account.logEventUseCase, "account-link-ended", null, 14);
                return Unit.INSTANCE;
        }
    }
}
