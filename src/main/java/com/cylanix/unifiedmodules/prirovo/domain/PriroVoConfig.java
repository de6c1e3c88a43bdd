/*
 * Declares an empty final class; it holds no state or behaviour.
 */
package com.cylanix.unifiedmodules.prirovo.domain;

public final class PriroVoConfig {
}
