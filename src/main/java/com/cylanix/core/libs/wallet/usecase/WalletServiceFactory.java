/*
 * Acts as a Kotlin Function0 whose invoke builds one of many unrelated objects, chosen by the
 * index fixed at construction. Indices 0 to 9 return LogEntry records for balance, dynamic-balance
 * and free-bet fetches. Indices 10 to 12, 17, 18 and the default build core services, and 13 to 27
 * otherwise yield capability descriptors, a wired FactoryBundle, an Intent, a UTC date formatter,
 * regions or Gson instances. Several indices return Unit. The only field is the index, so nothing
 * is cached between calls; each call re-runs its branch.
 */
package com.cylanix.core.libs.wallet.usecase;

import app.config2.FooterParser;

import app.factories.BridgeAndHttpFactory;
import app.factories.FactoryBundle;
import app.factories.KindedFactory;
import app.factories.PluginFactory;

import app.inject.DoubleCheck;
import app.inject.ScopedProvider;
import app.inject.SetFactory;

import android.content.Intent;

import kotlinx.coroutines.flow.SharedFlowKt;

import com.cylanix.core.libs.wallet.utils.LogEntry;

import com.cylanix.coremodules.config.CoreConfig;
import com.cylanix.coremodules.events.CoreEvents;
import com.cylanix.coremodules.ioc.IocContainer;
import com.cylanix.coremodules.px.BasePx;
import com.cylanix.coremodules.px.LogEventUseCase;
import com.cylanix.coremodules.px.NoOpPxRequestHandler;
import com.cylanix.coremodules.px.PxCache;
import com.cylanix.coremodules.px.PxCookiePlugin;
import com.cylanix.coremodules.px.PxProvider;
import com.cylanix.coremodules.px.PxSdk;
import com.cylanix.coremodules.px.PxWrapper;
import com.cylanix.coremodules.webview.plugins.Capability;
import com.cylanix.coremodules.webview.plugins.PluginRegistry;
import com.cylanix.coremodules.webview.plugins.WebViewPluginExtended;
import com.cylanix.coremodules.webview.utils.CoreWebViewActivityProvider;
import com.cylanix.libs.prirovo.PriroVo;
import com.cylanix.libs.prirovo.usecase.PriroVoUseCases;
import com.cylanix.libs.coremodules.regions.CoreRegions;
import com.cylanix.libs.geolocationsdk.retrofit.GsonProvider;
import com.cylanix.libs.loggerum.LoggerUM;
import com.cylanix.libs.loggerum.contract.LogLevel;

import coreioc.CoreIoC;
import coreioc.CoreIoCFactory;

import coreregions.CoreRegionsProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class WalletServiceFactory implements Function0 {
    /**
     * Picks the switch branch in invoke; the constructor accepts any int, and every value outside
     * 0 to 28, negatives included, falls to the default and gets a new LoggerUM.
     */
    public final int index;

    public WalletServiceFactory(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Read once so that branches 19, 20, 22 and 28 can return Kotlin's Unit singleton rather
        // than an object of their own.
        Unit unit = Unit.INSTANCE;
        int i = this.index;
        switch (i) {
            // Levels follow severity: INFO for a request or success, WARN for one failed fetch,
            // ERROR for a failed flow. Plain balances has only its two failure entries, at 0 and
            // 1.
            case 0:
                return new LogEntry(LogLevel.WARN, "Balances fetch failure from /account/wallet");
            case 1:
                return new LogEntry(LogLevel.ERROR, "Balances flow failure");
            case 2:
                return new LogEntry(LogLevel.INFO, "DynamicBalances requested from /account/dynamic/wallet");
            case 3:
                return new LogEntry(LogLevel.INFO, "DynamicBalances fetch success from /account/dynamic/wallet");
            case 4:
                return new LogEntry(LogLevel.WARN, "DynamicBalances fetch failure from /account/dynamic/wallet");
            case 5:
                return new LogEntry(LogLevel.ERROR, "DynamicBalances flow failure");
            case 6:
                return new LogEntry(LogLevel.INFO, "FreeBets requested from account/wallet/free-bets");
            case 7:
                return new LogEntry(LogLevel.INFO, "FreeBets fetch success from /account/wallet/free-bets");
            case 8:
                return new LogEntry(LogLevel.WARN, "FreeBets fetch failure from /account/wallet/free-bets");
            case 9:
                return new LogEntry(LogLevel.ERROR, "FreeBets flow failure");
            case 10:
                Object companion = CoreConfig.Companion;
                IocContainer.Companion.getClass();
                // Branches 10, 11 and 12 each get a container from allocateCoreIoC and build a
                // fresh coroutine scope on the default dispatcher; the default branch also calls
                // allocateCoreIoC but builds no scope.
                CoreIoC allocateCoreIoC = CoreIoCFactory.allocateCoreIoC();
                CoroutineScope c = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
                return new CoreConfig(allocateCoreIoC, c);
            case 11:
                Object companion2 = CoreEvents.Companion;
                IocContainer.Companion.getClass();
                CoreIoC allocateCoreIoC2 = CoreIoCFactory.allocateCoreIoC();
                PluginRegistry.Companion.getClass();
                WebViewPluginExtended webViewPluginExtended = PluginRegistry.defaultRegistry;
                CoroutineScope c2 = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
                return new CoreEvents(webViewPluginExtended, c2, allocateCoreIoC2);
            case 12:
                PxSdk.Companion.getClass();
                IocContainer.Companion.getClass();
                CoreIoC allocateCoreIoC3 = CoreIoCFactory.allocateCoreIoC();
                // This one flow, given zero replay and zero extra buffer, is handed to BasePx,
                // PxCache and PxProvider, so all three share its emissions.
                MutableSharedFlow inputSessionListener = SharedFlowKt.MutableSharedFlow$default(0, 0, null, 7, null);
                // Built first because PxWrapper, BasePx and PxCache all take it, and each of them
                // receives this same instance.
                LogEventUseCase logEventUseCase = new LogEventUseCase(allocateCoreIoC3);
                CoroutineScope c3 = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
                PxWrapper pxWrapper = new PxWrapper(logEventUseCase);
                PluginRegistry.Companion.getClass();
                WebViewPluginExtended webViewPluginExtended2 = PluginRegistry.defaultRegistry;
                // The same cookie plugin and scope c3 go to BasePx, PxCache and PxProvider;
                // PxCache is built after BasePx because it takes BasePx as an argument.
                PxCookiePlugin pxCookiePlugin = new PxCookiePlugin(0);
                BasePx basePx = new BasePx(pxCookiePlugin, pxWrapper, inputSessionListener, c3, logEventUseCase);
                NoOpPxRequestHandler noOpPxRequestHandler = new NoOpPxRequestHandler();
                PxCache pxCache = new PxCache(pxCookiePlugin, c3, basePx, noOpPxRequestHandler, inputSessionListener, logEventUseCase);
                Object companion4 = PxProvider.Companion;
                return new PxProvider(allocateCoreIoC3, webViewPluginExtended2, pxCookiePlugin, c3, pxCache, inputSessionListener);
            case 13:
                // Indices 13, 14 and 16 each return a Capability holding the number 1, a path-like
                // name and a one-element set. That set is "get" here and for 14, and "post" for
                // 16.
                Set set = SetsKt.setOf("get");
                return new Capability(1, "core-config", set);
            case 14:
                Set set2 = SetsKt.setOf("get");
                return new Capability(1, "core-config/installation-id", set2);
            case 15:
                FooterParser footerParser = new FooterParser();
                // Every factory below shares this one FooterParser, and each is wrapped with
                // DoubleCheck.provider before it is stored or passed on.
                FactoryBundle factoryBundle = new FactoryBundle();
                factoryBundle.bridgeProvider = DoubleCheck.provider(new BridgeAndHttpFactory(footerParser));
                // The kind-2 provider made inline goes only to this plugin factory and is not kept
                // in the bundle; bridgeProvider must already be set because it is passed here.
                factoryBundle.firstPluginProvider = DoubleCheck.provider(new PluginFactory(footerParser, factoryBundle.bridgeProvider, DoubleCheck.provider(new KindedFactory(footerParser, 2)), 0));
                factoryBundle.kindFiveProvider = DoubleCheck.provider(new KindedFactory(footerParser, 5));
                // Held in a local so that the second plugin factory gets the very provider stored
                // in the bundle.
                ScopedProvider kindFourProvider = DoubleCheck.provider(new KindedFactory(footerParser, 4));
                factoryBundle.kindFourProvider = kindFourProvider;
                factoryBundle.secondPluginProvider = DoubleCheck.provider(new PluginFactory(footerParser, factoryBundle.bridgeProvider, kindFourProvider, 1));
                int setFactoryMarker = SetFactory.NO_ELEMENTS;
                // Capacity 3 matches the providers added next, in the order first plugin, kind
                // five, second plugin. The empty list becomes SetFactory's second argument.
                ArrayList arrayList = new ArrayList(3);
                List multis = Collections.EMPTY_LIST;
                arrayList.add(factoryBundle.firstPluginProvider);
                arrayList.add(factoryBundle.kindFiveProvider);
                arrayList.add(factoryBundle.secondPluginProvider);
                SetFactory setFactory = new SetFactory(arrayList, multis);
                // The set is built only once all three member providers exist. Kind three is made
                // afterwards and is not part of the set.
                factoryBundle.pluginSetProvider = DoubleCheck.provider(new BridgeAndHttpFactory(footerParser, setFactory, 1));
                factoryBundle.kindThreeProvider = DoubleCheck.provider(new KindedFactory(footerParser, 3));
                return factoryBundle;
            case 16:
                Set set3 = SetsKt.setOf("post");
                return new Capability(1, "open-external", set3);
            case 17:
                Object companion5 = CoreWebViewActivityProvider.Companion;
                CoroutineScope c4 = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
                return new CoreWebViewActivityProvider(c4);
            case 18:
                Object companion6 = PriroVo.Companion;
                PriroVoUseCases priroVoUseCases = new PriroVoUseCases();
                return new PriroVo(priroVoUseCases);
            case 19:
                return unit;
            case 20:
                return unit;
            case 21:
                // Only the SENDTO action is set; no data URI, extras or flags are added here.
                return new Intent("android.intent.action.SENDTO");
            case 22:
                return unit;
            case 23:
                // A new formatter is built per call, which matters because SimpleDateFormat is not
                // thread-safe. Locale.US keeps the digits ASCII, and the UTC zone makes the
                // literal Z after the seconds hold true instead of reflecting the device's zone.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                return simpleDateFormat;
            case 24:
                // The result of lazyRegions.getValue is cast to CoreRegions; a value of any other
                // type would throw ClassCastException here.
                return (CoreRegions) CoreRegionsProvider.lazyRegions.getValue();
            case 25:
                return GsonProvider.getSimpleGsonInstance();
            case 26:
                return GsonProvider.getFullGsonInstance();
            case 27:
                return GsonProvider.getErrorGsonInstance();
            case 28:
                return unit;
            default:
                // Reached by any index above 28 or below 0.
                Object companion7 = LoggerUM.Companion;
                IocContainer.Companion.getClass();
                return new LoggerUM(CoreIoCFactory.allocateCoreIoC());
        }
    }
}
