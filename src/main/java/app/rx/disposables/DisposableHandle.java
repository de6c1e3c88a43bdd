/*
 * Contract for resources that can be released and asked whether they already are.
 */
package app.rx.disposables;

public interface DisposableHandle {
    void dispose();

    boolean isDisposed();
}
