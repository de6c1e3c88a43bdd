package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of a face authentication. */
class ResponseFaceAuthentication
