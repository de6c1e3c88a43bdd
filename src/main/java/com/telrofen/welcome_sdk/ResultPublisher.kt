/*
 * Broadcasts results through one shared publish subject, so subscribers get only results published
 * after they subscribe.
 */
package com.telrofen.welcome_sdk

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.results.BaseResult
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object ResultPublisher {
    private var resultSubject = PublishSubject.create<BaseResult>()

    fun observeResults(): Observable<BaseResult> {
        return resultSubject.hide()
    }

    /**
     * Subscriptions made before a reset stay on the old subject and receive nothing further.
     */
    fun resetSubject() {
        resultSubject = PublishSubject.create()
    }

    @Keep
    @JvmStatic
    fun publish(result: BaseResult) {
        resultSubject.onNext(result)
    }
}
