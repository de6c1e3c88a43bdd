package com.telrofen.welcome_sdk.ui.ekyb

import Tb.m

import Ub.b_2

import Vb.a_2

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.EKYBResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter

import timber.log.Timber

class EKYBPresenter(private val view: EKYBContract.View, private val repository: IncodeWelcomeRepository) :
    BaseModulePresenter(view), EKYBContract.Presenter {

    private val disposables = a_2(0)

    override fun onDestroy() {
        disposables.d()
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

        disposables.c(
            repository.processEKYBChecks(ekybForm)
                .scheduleOnIo()
                .doOnNext { view.hideProcessing() }
                .map { it.items }
                .subscribe({
                    view.showResult(true)
                    publish(EKYBResult(ResultCode.SUCCESS,it))
                }, {
                    Timber.e(it, "Couldn't process EKYB Checks")

                    if (it is NoConnectivityException) {
                        view.showNoNetworkMessage()
                    }
                    view.hideProcessing()
                    view.showResult(false)
                    publish(EKYBResult(ResultCode.SUCCESS))
                })
        )
    }

    private fun publish(result: EKYBResult){
        publishResult(IncodeWelcome.getInstance().getEkybBus(), result)
    }

    // Runs the work on a background scheduler and delivers results on b_2.a()
    private fun <T> m<T>.scheduleOnIo(): m<T> {
        return subscribeOn(ec.e_2.c).observeOn(b_2.a())
    }
}
