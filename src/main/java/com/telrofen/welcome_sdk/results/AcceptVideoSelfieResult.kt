package com.telrofen.welcome_sdk.results

/** The end of the video-selfie acceptance screen: accepted (SUCCESS) or left by back (USER_CANCELLED). */
class AcceptVideoSelfieResult(resultCode: ResultCode) : BaseResult(resultCode)
