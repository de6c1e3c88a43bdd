/*
 * Adds to KCallable and KAnnotatedElement flag queries for external, infix, inline, operator and
 * suspend; isSuspend re-declares the KCallable one.
 */
package app.reflect;

import kotlin.reflect.KCallable;

import kotlin.reflect.KAnnotatedElement;

public interface KFunctionModifiers extends KCallable, KAnnotatedElement {
    public boolean isExternal();
    public boolean isInfix();
    public boolean isInline();
    public boolean isOperator();
    @Override
    public boolean isSuspend();
}
