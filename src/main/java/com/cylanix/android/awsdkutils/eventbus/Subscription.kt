/*
 * Ties a target to a two-argument callback and a TaskExecutor dispatcher.
 */
package com.cylanix.android.awsdkutils.eventbus

data class Subscription(val target: Any,
                        val method: Function2<Any, Any, Unit>,
                        val dispatcher: TaskExecutor)
