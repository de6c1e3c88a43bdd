/*
 * Holds an optional string whose kind controls toString(): kind 1 prints the text, kind 2 wraps it
 * in angle brackets, and any other kind uses the default Object form.
 */
package app.capture

import strings.UrlBuilder

class NamedToken {

    val kind: Int
    var text: String? = null

    constructor() {
        kind = 3
    }

    constructor(name: String) {
        kind = 1
        text = name
    }

    constructor(value: String?, quoted: Int) {
        kind = quoted
        text = value
    }

    override fun toString(): String {
        return when (kind) {
            1 -> text.toString()
            2 -> UrlBuilder.appendAndBuild(StringBuilder("<"), text, '>')
            else -> super.toString()
        }
    }
}
