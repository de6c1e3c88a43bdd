/*
 * Re-exports the built-in class groups' DEFAULT_SPEC name for this package.
 */
package app.search;

import builtins.BuiltInClassGroups;

import app.naming.FqNameUnsafe;

public abstract class DefaultSpecs {
    public static final FqNameUnsafe DEFAULT_SPEC = BuiltInClassGroups.DEFAULT_SPEC;
}
