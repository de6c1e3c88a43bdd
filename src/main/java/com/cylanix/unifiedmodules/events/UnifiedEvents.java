package com.cylanix.unifiedmodules.events;

import com.cylanix.libs.prirovo.usecase.UseCaseMapper;

import factories.OffsetFactory;

public abstract class UnifiedEvents {
    /**
     * Static, so one holder is created at class initialisation and shared by every caller.
     */
    public static final holders.Lazy eventsHolder = OffsetFactory.lazy(new UseCaseMapper(16));
}
