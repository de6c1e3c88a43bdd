/*
 * Stand-in for the PX SDK's touch interception states (com.evreren.mobile_sdk.touch_interception,
 * renamed vendor SDK, not served): no touch yet, the first touch recorded, the touch buffer full.
 */
package com.evreren.mobile_sdk.touch_interception

enum class i_2 {
    WAITING_FOR_TOUCHES,
    RECEIVED_FIRST_TOUCH,
    CAPACITY_IS_FULL,
}
