/*
 * Groups a two-argument callback with its FDType argument and a ThreadType.
 */
package com.cylanix.android.awsdkutils.eventbus

data class MethodMetaData(val method: Function2<Any, Any, Unit>, val argType: FDType, val threadType: ThreadType)
