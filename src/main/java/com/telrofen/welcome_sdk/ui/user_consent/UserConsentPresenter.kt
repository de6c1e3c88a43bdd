/*
 * Sends the user's consent decision to the repository and turns the outcome into a
 * UserConsentResult, which it posts on the user-consent bus of the IncodeWelcome instance.
 * submitUserConsent builds a listener that maps the outcome to a result code. sendUserConsent runs
 * the request on an IO thread and calls that listener on the main thread. The subscription is held
 * in a CompositeDisposable, which onDestroy clears.
 */
package com.telrofen.welcome_sdk.ui.user_consent

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.UserConsentResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import app.rx.disposables.CompositeDisposable
import logging.AppLogger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UserConsentPresenter(
    private val mIncodeWelcomeRepository: IncodeWelcomeRepository,
    view: UserConsentContract.View
) : BaseModulePresenter(view), UserConsentContract.Presenter {

    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        // Clearing disposes any request still in flight, so its listener never runs and nothing is
        // published after the presenter is destroyed.
        disposables.clear()
    }

    override fun submitUserConsent(title: String, content: String, status: Boolean) {
        sendUserConsent(
            title,
            content,
            status,
            object : IncodeWelcome.AddDataListener {
                override fun onError(error: Throwable) {
                    publishResult(UserConsentResult(ResultCode.ERROR, error))
                }

                override fun onSuccess() {
                    // The request can succeed for either decision. A recorded status of false is
                    // reported as USER_CANCELLED instead of SUCCESS, so a declined consent ends
                    // the step as a cancellation.
                    if (status)
                        publishResult(UserConsentResult(ResultCode.SUCCESS, null, true))
                    else
                        publishResult(UserConsentResult(ResultCode.USER_CANCELLED))
                }
            }
        )
    }

    private fun sendUserConsent(
        title: String,
        content: String,
        status: Boolean,
        listener: IncodeWelcome.AddDataListener
    ) {
        disposables.add(
            mIncodeWelcomeRepository.addUserConsent(title, content, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { resp ->
                        if (resp.isSuccess())
                            listener.onSuccess()
                        else
                            listener.onError(IllegalStateException("Couldn't add user consent"))
                    },
                    { throwable ->
                        AppLogger.e(throwable, "Couldn't add user consent")
                        listener.onError(throwable)
                    }
                )
        )
    }

    private fun publishResult(result: UserConsentResult) {
        publishResult(IncodeWelcome.getInstance().userConsentBus, result)
    }
}
