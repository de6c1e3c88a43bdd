package com.telrofen.welcome_sdk.data.remote.beans

/** Body of `omni/onboarding-authentications/authenticate`: the face to match and how to match it. */
class FaceAuthenticationRequest
