/*
 * Wraps a default URL string so callers can read it by invoking the instance.
 */
package com.cylanix.container

class DefaultUrlConfig(val defaultUrl: String) {
    operator fun invoke(): String = defaultUrl
}
