package com.telrofen.welcome_sdk.ui.qes

/** Marks the in-progress states of the QES screen: the request that was running when the connection was lost. */
interface LastAPICallState
