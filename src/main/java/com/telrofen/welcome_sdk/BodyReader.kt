/*
 * Acts as a response mapper that passes its stored text to SdkUtils.runChecked and then returns
 * that same text, discarding both the dispatcher's result and the response body.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.httpinterceptors.ExceptionMapper
import com.telrofen.welcome_sdk.commons.utils.SdkUtils

internal class BodyReader(private val text: String) : (okhttp3.ResponseBody) -> String {

	fun readBody(body: okhttp3.ResponseBody): String {
		val firstToken = ExceptionMapper.dispatchToken()
		val secondToken = ExceptionMapper.dispatchToken()
		val thirdToken = ExceptionMapper.dispatchToken()
		// Indirect call through the SDK dispatcher with the text as its only argument
		SdkUtils.runChecked(-1681727183, arrayOf<Any?>(text), 1681727183, ExceptionMapper.dispatchToken(), firstToken, secondToken, thirdToken)
		// The caller always gets the constructor text back, whatever the response body contains.
		return text
	}

	override fun invoke(body: okhttp3.ResponseBody): String = readBody(body)
}
