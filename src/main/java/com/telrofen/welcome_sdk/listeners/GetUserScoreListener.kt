package com.telrofen.welcome_sdk.listeners

/** Told when the user's score can't be had (UserScoreErrorFunction). */
interface GetUserScoreListener {
    fun onError(error: Throwable)
}
