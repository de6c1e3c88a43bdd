package com.cylanix.libs.coremodules.regions;

/**
 * Declares no members; being final, it cannot be subclassed either.
 */
public final class RegionsReserved {
}
