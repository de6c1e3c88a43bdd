/*
 * Wraps a single function from any nullable value to any nullable result.
 */
package app.datadog

class DatadogTagFilter(val predicate: (Any?) -> Any?) {

	companion object
}
