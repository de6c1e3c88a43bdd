/*
 * Holds a class and an optional generic type, compared by value.
 */
package com.cylanix.android.awsdkutils.eventbus

data class FDType @JvmOverloads constructor(val arg1: Class<*>, val genericType: Class<*>? = null)
