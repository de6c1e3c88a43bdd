package com.telrofen.welcome_sdk.data.remote.beans

/** The server's answer to an approval (`omni/process/approve`): the customer's token. */
class ApproveResponse(val token: String?)
