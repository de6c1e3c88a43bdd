package app.rx.observers

import app.rx.disposables.DisposableHandle

/** Receives the one result of a single-value source, or its error. */
interface ResultObserver<T> {
    fun onSubscribe(handle: DisposableHandle)

    fun onSuccess(value: T)

    fun onError(e: Throwable)
}
