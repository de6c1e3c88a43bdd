/*
 * Supplies one of two dependencies for a TimeOnSiteNetworkServiceImpl, chosen by kind: kind 0
 * resolves the ConfigProvider from its IoC container, and every other kind builds a
 * TimeOnSiteService through Retrofit. That service takes its HTTP client and base URL from the
 * network service's retrofitFactory.
 */
package com.cylanix.libs.responsiblegaming.timeOnSite;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

import app.api.TimeOnSiteService;

import app.config3.ConfigProvider;

import identities.ICoreApiIdentities;

import app.network.headers.RequestConfigProvider;

import com.cylanix.coremodules.ioc.IocContainer;
import com.cylanix.libs.responsiblegaming.network.OkHttpClientProvider;
import retrofit2.Retrofit;


public final class TimeOnSiteApiModule implements Function0 {
    public final int kind;
    public final TimeOnSiteNetworkServiceImpl module;

    public TimeOnSiteApiModule(TimeOnSiteNetworkServiceImpl timeOnSiteNetworkService, int i) {
        this.kind = i;
        this.module = timeOnSiteNetworkService;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        TimeOnSiteNetworkServiceImpl timeOnSiteNetworkService = this.module;
        switch (i) {
            case 0:
                IocContainer iocContainer = (IocContainer) timeOnSiteNetworkService.coreIoc;
                Object resolve = iocContainer.resolve(ConfigProvider.class);
                // A null from resolve is turned into IllegalArgumentException, so this kind never
                // returns null.
                if (resolve != null) {
                    return (ConfigProvider) resolve;
                }
                throw new IllegalArgumentException("Make sure to initialize ICoreConfig");
            default:
                OkHttpClientProvider okHttpClientProvider = timeOnSiteNetworkService.retrofitFactory;
                // Each call builds a fresh Retrofit and service: the client comes from
                // okHttpClientGetter, the base URL from the RequestConfigProvider reached through
                // httpClient, and Retrofit's build throws unless a base URL was set first.
                Retrofit.Builder builder = new Retrofit.Builder();
                builder.client((OkHttpClient) okHttpClientProvider.okHttpClientGetter.invoke());
                builder.baseUrl(((RequestConfigProvider) ((ICoreApiIdentities) okHttpClientProvider.httpClient.getValue())).getBaseUrl());
                return (TimeOnSiteService) builder.build().create(TimeOnSiteService.class);
        }
    }
}
