/*
 * Holds a context and two nullable strings behind ContextHolder, with an initialization flag and a
 * lazily built value.
 */
package app.context

import android.content.Context

class LazyContextHolder(
    private val context: Context,
    private val lockObject: String?,
    private val keyAlias: String?
) : ContextHolder {
    var isInitialized = false
    private val lazyValue by lazy { createLazyValue() }

    private fun createLazyValue() {}
}
