/*
 * Contract for producing a string description of a value given coil Options.
 */
package app.format;

import coil3.request.Options;

public interface MessageFormatter {
   String describe(Object value, Options context);
}
