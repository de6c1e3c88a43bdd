package com.telrofen.welcome_sdk.data.remote.beans

/** The client's onboarding flows (`omni/flow/get-all`). */
class FlowList(val flows: List<String>)
