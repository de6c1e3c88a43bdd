/*
 * Both classes map a list position to a value: the boxed index is cast to Number and narrowed to
 * Int, and the stored mapper is applied to items at that position.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

class CountryItemMapperLambda(private val mapper: (Any?) -> Any?, private val items: List<*>) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        return invoke((index as Number).toInt())
    }

    fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}

class CountryItemKeyLambda(private val mapper: (Any?) -> Any, private val items: List<*>) : (Any?) -> Any {
    override fun invoke(index: Any?): Any {
        return invoke((index as Number).toInt())
    }

    fun invoke(index: Int): Any {
        return mapper(items[index])
    }
}
