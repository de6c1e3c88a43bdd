package com.telrofen.welcome_sdk.data.remote.beans

/** The onboarding flows that the server holds, as id and name (`omni/onboarding/flow-indexes`). */
internal class FlowIndexes(val flowIndexes: List<FlowIndexItem>)
