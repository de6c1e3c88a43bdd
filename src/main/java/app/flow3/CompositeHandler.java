/*
 * Combines IndexedSource and Disposable into one type without adding members.
 */
package app.flow3;

import io.reactivex.disposables.Disposable;

public interface CompositeHandler extends IndexedSource, Disposable {
}
