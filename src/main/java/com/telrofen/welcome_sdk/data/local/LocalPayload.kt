package com.telrofen.welcome_sdk.data.local

/**
 * The stored payload that a [com.telrofen.welcome_sdk.data.remote.errors.PayloadException] carries;
 * written from that one caller, which reads no member of it.
 */
class LocalPayload
