package com.cylanix.core.libs.accountsession.requestcache;

import com.cylanix.core.libs.accountcommon.usecase.ProviderFactory;

import app.helpers.LazyValue;

import java.util.LinkedHashMap;

public final class RequestCache {

    public final LazyValue lazyCacheUseCase$delegate = kotlin.a_2.b(new ProviderFactory(10));

    /**
     * The map is ordered by insertion, empty on creation and separate for each instance.
     */
    public final LinkedHashMap entries = new LinkedHashMap<>();
}
