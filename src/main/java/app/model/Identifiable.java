/*
 * Extends Identified with a getKey accessor that returns a String.
 */
package app.model;

import app.components.Identified;

public interface Identifiable extends Identified {
    String getKey();
}
