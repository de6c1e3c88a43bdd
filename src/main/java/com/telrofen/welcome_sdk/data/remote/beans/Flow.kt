package com.telrofen.welcome_sdk.data.remote.beans

/** An onboarding flow of the client (`omni/flow`). */
class Flow
