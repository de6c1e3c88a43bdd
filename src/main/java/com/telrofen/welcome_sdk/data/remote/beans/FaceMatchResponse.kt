package com.telrofen.welcome_sdk.data.remote.beans

/** The server's comparison of the selfie with the document's face (`omni/process/face`). */
class FaceMatchResponse
