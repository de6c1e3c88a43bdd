package com.cylanix.libs.prirovo.usecase;

/**
 * Has no members; the only instance shown is PriroVoUseCases.Companion.
 */
public final class PriroVoUseCasesCompanion {
}
