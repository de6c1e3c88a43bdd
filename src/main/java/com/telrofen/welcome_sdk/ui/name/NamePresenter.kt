/*
 * Takes a name from the view and reports it as a NameResult on the SDK's name bus. In capture-only
 * mode the name is published as a success at once. Otherwise it goes through the repository on an
 * IO thread, and the response is handled on the main thread as a success or error result. The
 * continue button is disabled on submit and enabled again when the request ends, and onDestroy
 * disposes any pending request.
 */
package com.telrofen.welcome_sdk.ui.name

import io.reactivex.android.schedulers.AndroidSchedulers
import disposables.DisposableBag
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.NameResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.schedulers.Schedulers
import logging.AppLogger

class NamePresenter(
    private val repository: IncodeWelcomeRepository,
    private val view: NameContract.View,
) : BaseModulePresenter(view), NameContract.Presenter {

    private val disposables = DisposableBag(0)

    override fun onDestroy() {
        // Clearing disposes an in-flight addName request, so its callbacks no longer run after the
        // presenter is destroyed.
        disposables.clear()
    }

    override fun publishResult(result: NameResult) {
        publishResult(IncodeWelcome.getInstance().nameBus, result)
    }

    override fun submitName(name: String) {
        // Disabled before either branch, but only the repository path enables it again, through
        // doFinally.
        view.enableContinueButton(false)
        if (IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            publishResult(NameResult(ResultCode.SUCCESS, name = name))
        } else {
            subscribeAddName(name, object : IncodeWelcome.AddDataListener {
                override fun onSuccess() {
                    publishResult(NameResult(ResultCode.SUCCESS, name = name))
                }

                override fun onError(error: Throwable) {
                    publishResult(NameResult(ResultCode.ERROR, error = error))
                }

            })
        }

    }

    private fun subscribeAddName(name: String, listener: IncodeWelcome.AddDataListener?) {
        disposables.add(
            repository.addName(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // The button comes back once the request ends, whatever its outcome
                .doFinally(::enableContinueButton)
                .subscribe(
                    { response ->
                        listener?.apply {
                            if (response.isSuccess) {
                                onSuccess()
                            } else {
                                // A response that arrives without isSuccess is still treated as an
                                // error, so the caller gets ERROR for both a failed response and a
                                // thrown error.
                                onError(IllegalStateException("Couldn't add name"))
                            }
                        }
                    },
                    { error ->
                        AppLogger.e(error, "Couldn't add name")
                        // Stream errors are logged and then passed to the same listener, giving an
                        // ERROR result that carries the original throwable.
                        listener?.onError(error)
                    }
                )
        )
    }

    private fun enableContinueButton() {
        view.enableContinueButton(true)
    }
}
