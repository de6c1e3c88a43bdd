/*
 * Stand-in for the PX SDK's challenge outcome (com.evreren.mobile_sdk, renamed vendor SDK, not served).
 */
package com.evreren.mobile_sdk

enum class EvreRenChallengeResult {
    SOLVED,
    CANCELLED,
}
