package com.cylanix.coremodules.px;

/**
 * Expected error cases for handleFailedRequest method
 */
public final class PxErrorCodes {
}
