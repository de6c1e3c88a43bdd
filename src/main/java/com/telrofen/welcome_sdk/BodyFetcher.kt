/*
 * Turns an input string into an observable of response text. fetchBody draws dispatch tokens and
 * passes the input through SdkUtils.runChecked to get the text to send. It then sends that text
 * through textCheckBody(url).checkHealth and maps each response with a BodyReader that holds the
 * same text.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.httpinterceptors.ExceptionMapper
import com.telrofen.welcome_sdk.commons.utils.SdkUtils
import io.reactivex.ObservableSource

internal class BodyFetcher(private val url: String) : (String) -> ObservableSource<String> {

	fun fetchBody(input: String): ObservableSource<String> {
		// Three tokens are drawn up front and a fourth is drawn inline as an argument. All four
		// reach runChecked in that order.
		val firstToken = ExceptionMapper.dispatchToken()
		val secondToken = ExceptionMapper.dispatchToken()
		val thirdToken = ExceptionMapper.dispatchToken()
		// Indirect call through the SDK dispatcher that maps the input to the text to send
		val text = SdkUtils.runChecked(54778625, arrayOf<Any?>(input), -54778623, ExceptionMapper.dispatchToken(), firstToken, secondToken, thirdToken) as String
		// The emitted value comes from BodyReader, which returns the sent text rather than
		// anything read from the response body.
		return textCheckBody(url).checkHealth(text).map(BodyReader(text))
	}

	override fun invoke(input: String): ObservableSource<String> = fetchBody(input)

	companion object {
		// Forwards to applyInternal with the arguments swapped. The result is cast to String, so a
		// result of any other type fails with an exception.
		fun applyWithRetry(value: Any?, function: (Any?) -> Any?): String =
			applyInternal(function, value)

		private fun applyInternal(function: (Any?) -> Any?, value: Any?): String =
			com.google.android.datatransport.runtime.a_2.j(function, "", value, "", value) as String
	}
}
