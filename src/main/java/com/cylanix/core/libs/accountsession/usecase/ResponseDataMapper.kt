package com.cylanix.core.libs.accountsession.usecase

import app.auth.ResponseData
import okhttp3.ResponseBody
import retrofit2.Response

/** Reads a raw response once into ResponseData: status, both bodies as text, and the headers. */
internal fun Response<ResponseBody>.toResponseData(): ResponseData =
    ResponseData(
        isSuccessful = isSuccessful,
        code = code(),
        body = body()?.string(),
        errorBody = errorBody()?.string(),
        headers = headers().toMap(),
    )
