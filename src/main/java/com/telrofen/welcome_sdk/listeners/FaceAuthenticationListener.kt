package com.telrofen.welcome_sdk.listeners

/** Told of a face authentication's failure (FaceAuthResultHandler, FaceAuthErrorHandler, FaceAuthenticationErrorFunction). */
interface FaceAuthenticationListener : BaseListener
