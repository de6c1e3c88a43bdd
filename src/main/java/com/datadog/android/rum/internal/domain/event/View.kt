/*
 * A RumEventMeta variant that carries a view's id and its document version.
 */
package com.datadog.android.rum.internal.domain.event

internal data class View(
    internal val viewId: String,
    internal val documentVersion: Long
) : RumEventMeta()
