/*
 * Narrows FunctionLike to a subtype that declares no members of its own.
 */
package app.reflect;

public interface KFunctionLike extends FunctionLike {
}
