package com.cylanix.coremodules.px;

/**
 * Expected response cases for getRequestHeaders method
 */
public final class PxResponses {
}
