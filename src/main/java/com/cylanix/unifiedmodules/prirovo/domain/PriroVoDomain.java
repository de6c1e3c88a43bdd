package com.cylanix.unifiedmodules.prirovo.domain;

import java.util.List;

import kotlin.text.StringsKt;

public final class PriroVoDomain {
    public final List accountIds;
    public final PriroVoWrapper source;

    /**
     * accountIds is computed once from wrapper.pageIds here and not recomputed afterwards.
     */
    public PriroVoDomain(PriroVoWrapper wrapper) {
        this.source = wrapper;
        // Comma-separated ids split into a list
        this.accountIds = StringsKt.g0(wrapper.pageIds, new String[]{","}, 0, 6);
    }
}
