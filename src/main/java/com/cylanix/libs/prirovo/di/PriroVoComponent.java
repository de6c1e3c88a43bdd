package com.cylanix.libs.prirovo.di;

/**
 * Declares no methods; PriroVoComponentImpl implements it and wires the providers.
 */
public interface PriroVoComponent {

}
