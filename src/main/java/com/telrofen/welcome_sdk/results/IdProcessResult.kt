package com.telrofen.welcome_sdk.results

/** The end of the ID processing module: how it ended. */
class IdProcessResult(resultCode: ResultCode) : BaseResult(resultCode)
