/*
 * Holds, for each instance, a lazily built ProviderFactory selector-10 value and an
 * insertion-ordered map.
 */
package com.cylanix.core.libs.accountsession.requestcache;

import com.cylanix.core.libs.accountcommon.usecase.ProviderFactory;


import java.util.LinkedHashMap;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class RequestCache {

    public final Lazy lazyCacheUseCase$delegate = LazyKt.lazy(new ProviderFactory(10));

    /**
     * LinkedHashMap keeps entries in insertion order and has no synchronization of its own.
     */
    public final LinkedHashMap entries = new LinkedHashMap<>();
}
