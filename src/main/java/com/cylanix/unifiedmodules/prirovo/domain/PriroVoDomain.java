/*
 * Pairs a PriroVoWrapper with the list made from its comma-separated pageIds.
 */
package com.cylanix.unifiedmodules.prirovo.domain;

import java.util.List;

import kotlin.text.StringsKt;

public final class PriroVoDomain {
    /**
     * The split has no limit and keeps empty pieces: "a,,b" gives three entries, and an empty
     * pageIds gives one empty entry.
     */
    public final List accountIds;
    public final PriroVoWrapper source;

    public PriroVoDomain(PriroVoWrapper wrapper) {
        this.source = wrapper;
        // Comma-separated ids split into a list
        this.accountIds = StringsKt.split(wrapper.pageIds, new String[]{","}, false, 0);
    }
}
