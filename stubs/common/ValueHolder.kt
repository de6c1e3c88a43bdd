/*
 * Stand-in for the browser-switch library's holder of its Custom Tabs client, as the PayPal flow's
 * inlined launch reads it.
 */
package common

class ValueHolder(val value: Any?)
