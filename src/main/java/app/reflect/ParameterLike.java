package app.reflect;

import kotlin.reflect.KAnnotatedElement;

/**
 * A parameter of a callable, known by its position among the callable's parameters.
 */
public interface ParameterLike extends KAnnotatedElement {
    int getIndex();
}
