/*
 * Stand-in for the PX SDK's app callback interface (com.evreren.mobile_sdk, renamed vendor SDK, not
 * served): what the SDK tells the app about its requests, per app id.
 */
package com.evreren.mobile_sdk

interface EvreRenDelegate {

    /** The user closed the block screen without solving its challenge. */
    fun evrerenChallengeCancelledHandler(appId: String)
}
