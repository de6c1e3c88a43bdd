package app.reflect;

/**
 * A callable function, with its modifier flags.
 */
public interface FunctionLike extends KFunctionModifiers {
}
