/*
 * Exposes one static Companion instance, marked NotNull, and no other members.
 */
package com.cylanix.libs.prirovo.usecase;

import org.jetbrains.annotations.NotNull;

public final class PriroVoUseCases {
    @NotNull
    public static final PriroVoUseCasesCompanion Companion = new PriroVoUseCasesCompanion();
}
