package com.cylanix.unifiedmodules.prirovo.domain;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The account hub as the unified module's plugin drives it: present it, and dismiss every modal.
 * Both suspend until the hub has done so.
 */
public interface PriroVoRepository {
    Object presentPriroVo(Continuation<? super Unit> continuation);

    Object dismissAll(Continuation<? super Unit> continuation);
}
