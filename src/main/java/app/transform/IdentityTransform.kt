/*
 * Converter that returns each event unchanged; all instances are equal and hash to 0.
 */
package app.transform

class IdentityTransform : Converter {
    override fun convert(event: Any): Any = event

    override fun equals(other: Any?): Boolean {
        return other is IdentityTransform
    }

    override fun hashCode(): Int = 0
}
