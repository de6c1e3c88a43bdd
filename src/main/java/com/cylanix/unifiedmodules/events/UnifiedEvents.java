/*
 * Holds one shared value created lazily by a UseCaseMapper(16) on first access, with thread-safe
 * initialization.
 */
package com.cylanix.unifiedmodules.events;

import com.cylanix.libs.prirovo.usecase.UseCaseMapper;

import kotlin.LazyKt;

public abstract class UnifiedEvents {
    public static final kotlin.Lazy eventsHolder = LazyKt.lazy(new UseCaseMapper(16));
}
