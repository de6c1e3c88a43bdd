package app.helpers

/**
 * Marks a declaration that is reached by reflection or from outside the code (SDK entry points,
 * serialized types), so that it is kept as it is.
 */
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.TYPEALIAS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.FIELD,
)
annotation class KeepMarker
