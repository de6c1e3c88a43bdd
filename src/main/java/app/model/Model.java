/*
 * Combines Disposable and ServiceComponent and adds no members of its own.
 */
package app.model;

import app.components.Disposable;

public interface Model extends Disposable, ServiceComponent {
}
