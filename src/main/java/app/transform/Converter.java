/*
 * Single-method contract that maps one untyped object to another.
 */
package app.transform;

public interface Converter {

    Object convert(Object source);
}
