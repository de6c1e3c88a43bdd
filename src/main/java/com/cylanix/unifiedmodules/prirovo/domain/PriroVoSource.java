/*
 * Declares an empty interface with no methods for implementers to supply.
 */
package com.cylanix.unifiedmodules.prirovo.domain;

public interface PriroVoSource {
}
