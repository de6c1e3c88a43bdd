package bridge

import kotlinx.coroutines.CompletableDeferred

/**
 * One method of a unified-module plugin: gets the page's payload and the promise to settle.
 */
fun interface FunctionHandler : (String?, CompletableDeferred<String>?) -> Unit
