package com.telrofen.welcome_sdk.ui.aes

/** Marks the in-progress states of the AES screen: the request that was running when the connection was lost. */
internal interface LastAPICallState
