/*
 * Drives the EKYB screen: the form fields are bundled into an EKYBForm and checked through the
 * repository on an IO thread. The outcome is shown on the main thread and published as an
 * EKYBResult on the SDK's EKYB bus. The form is hidden and a progress state is shown before the
 * request starts.
 */
package com.telrofen.welcome_sdk.ui.ekyb

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.EKYBResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class EKYBPresenter(private val view: EKYBContract.View, private val repository: IncodeWelcomeRepository) :
    BaseModulePresenter(view), EKYBContract.Presenter {

    /**
     * Holds the check subscription so onDestroy can cancel it; once disposed, anything added later
     * is disposed right away.
     */
    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        disposables.dispose()
    }

    override fun processFormFields(
        businessName: String,
        houseNumber: String,
        street: String,
        addressLine2: String,
        country: String,
        city: String,
        state: String,
        zipCode: String,
        taxId: String
    ) {
        view.hideForm()
        view.showProcessing()

        runEkybChecks(
            EKYBForm(
                businessName,
                houseNumber,
                street,
                addressLine2,
                country,
                city,
                state,
                zipCode,
                taxId
            )
        )
    }

    private fun runEkybChecks(ekybForm: EKYBForm) {

        // Each emitted response hides progress, shows success and publishes its items, so several
        // emissions would publish several results.
        disposables.add(
            repository.processEKYBChecks(ekybForm)
                .scheduleOnIo()
                .doOnNext { view.hideProcessing() }
                .map { it.items }
                .subscribe({
                    view.showResult(true)
                    publish(EKYBResult(ResultCode.SUCCESS,it))
                }, {
                    Timber.e(it, "Couldn't process EKYB Checks")

                    // A connectivity failure adds a network message on top of the ordinary error
                    // result.
                    if (it is NoConnectivityException) {
                        view.showNoNetworkMessage()
                    }
                    // Progress is hidden here too because doOnNext only runs on emitted items, not
                    // on errors.
                    view.hideProcessing()
                    view.showResult(false)
                    publish(EKYBResult(ResultCode.ERROR))
                })
        )
    }

    private fun publish(result: EKYBResult){
        publishResult(IncodeWelcome.getInstance().getEkybBus(), result)
    }

    // Runs the work on a background scheduler and delivers results on AndroidSchedulers.mainThread()
    private fun <T> Observable<T>.scheduleOnIo(): Observable<T> {
        return subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
