/*
 * Stand-in for the PX SDK's error codes (com.evreren.mobile_sdk, renamed vendor SDK, not served):
 * the one the collector client raises, with its message.
 */
package com.evreren.mobile_sdk

enum class EvreRenErrorCode(val message: String) {
    INTERNAL_ERROR("internal error"),
}
