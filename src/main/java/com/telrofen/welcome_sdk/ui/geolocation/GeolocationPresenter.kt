package com.telrofen.welcome_sdk.ui.geolocation

import com.google.android.gms.common.util.Strings
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.exceptions.GeolocationUnavailableException
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.GeolocationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import com.telrofen.welcome_sdk.ui.geolocation.OnDeviceGeolocationResult.FetchingState
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Presenter for the geolocation screen: tracks the fetch state and decides what Continue does in
 * each state.
 */
class GeolocationPresenter(
    private val mIncodeWelcomeRepository: IncodeWelcomeRepository,
    private val view: GeolocationContract.View
) : BaseModulePresenter(view), GeolocationContract.Presenter {

    private var locationFetcher: LocationFetcher? = null
    /**
     * Assigned only on a FETCHED result, right after fetchingState becomes FETCHED, so onContinue
     * reads it only once it is set.
     */
    private lateinit var lastResult: GeolocationResult
    private val disposables = CompositeDisposable()
    /**
     * Starts IN_PROGRESS, so Continue before any result re-checks permissions instead of
     * publishing.
     */
    private var fetchingState = FetchingState.IN_PROGRESS

    private val geolocationManager = IncodeWelcome.getInstance()
        .incodeWelcomeRepositoryComponent
        .geolocationManager

    override fun onCreate() {
        locationFetcher = IncodeWelcome.getInstance()
            .incodeWelcomeRepositoryComponent
            .iLocationFetcher
        // Without a fetcher, the state stays UNAVAILABLE and onStart skips the permission check.
        if (locationFetcher == null) {
            fetchingState = FetchingState.UNAVAILABLE
            view.showLocationUnavailable()
        }

        disposables.add(IncodeWelcome.getInstance()
            .onDeviceGeolocationResultBus
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result -> handleResult(result) },
                { error ->
                    if (error.isNoConnectivityException()) {
                        // Errors other than lost connectivity are not shown.
                        view.showNoNetworkMessage()
                    }
                }
            ))
    }

    override fun onStart() {
        if (locationFetcher != null) {
            if (view.checkLocationPermissions()) {
                onPermissionsGranted()
            } else {
                view.showLocationDisabled()
            }
        }
    }

    override fun onPermissionsGranted() {
        getUserLocation()
    }

    private fun handleResult(result: OnDeviceGeolocationResult) {
        fetchingState = result.state
        when (result.state) {
            FetchingState.IN_PROGRESS -> view.showWaitingForLocation()
            FetchingState.FETCHED -> {
                lastResult = GeolocationResult(
                    resultCode = ResultCode.SUCCESS,
                    latitude = result.latitude,
                    longitude = result.longitude,
                    locationDetails = result.location
                )

                val locationDetailsStr = result.locationDetails?.let { details ->
                    saveCurrentLocation(details)
                    view.showCurrentLocation(details)
                    return@let details
                }

                // In capture-only mode the location is not sent to the server
                if (IncodeWelcome.getInstance().isCaptureOnlyMode) {
                    // No server call here, so a missing or blank details string is the only sign
                    // there is nothing to show.
                    if (Strings.isEmptyOrWhitespace(locationDetailsStr)) {
                        view.showLocationUnavailable()
                    }
                } else {
                    sendGeolocation(result)
                }
            }
            FetchingState.UNAVAILABLE -> view.showLocationUnavailable()
            FetchingState.NO_NETWORK -> view.showNoNetworkMessage()
        }
    }

    private fun saveCurrentLocation(locationDetails: String) {
        mIncodeWelcomeRepository.setCurrentLocation(locationDetails)
    }

    override fun getUserLocation() {
        geolocationManager.getUserLocation()
    }

    override fun onDestroy() {
        // Stops updates and disposes subscriptions so no callback reaches the view after destroy.
        locationFetcher?.stopAllLocationUpdates()
        disposables.dispose()
    }

    /**
     * Failures are only logged and the view is not told, so the stored lastResult is still what
     * Continue publishes.
     */
    private fun sendGeolocation(result: OnDeviceGeolocationResult) {
        disposables.add(
            mIncodeWelcomeRepository.sendGeolocation(
                result.latitude,
                result.longitude,
                result.timestamp,
                result.aboveSeaLevel,
                result.altitudeAccuracy,
                result.accuracy,
                result.headingDegrees,
                result.headingAccuracy,
                result.geolocationToken,
                result.power,
                result.altitude
            )
                .map { it.response }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { view.onServerResponse(it) },
                    { ff.e_2.a.e(it) }
                )
        )
    }

    override fun onContinue() {
        when (fetchingState) {
            FetchingState.IN_PROGRESS -> {
                if (view.checkLocationPermissions()) {
                    onPermissionsGranted()
                } else {
                    view.requestPermissions()
                }
            }
            FetchingState.FETCHED -> publishResult(lastResult)
            // SUCCESS with the error attached lets the flow go on when no location can be had.
            FetchingState.UNAVAILABLE -> publishResult(
                GeolocationResult(
                    resultCode = ResultCode.SUCCESS,
                    error = GeolocationUnavailableException()
                )
            )
            // Continue stays blocked until a result other than NO_NETWORK arrives.
            FetchingState.NO_NETWORK -> {
                // do nothing
            }
        }
    }

    override fun publishResult(result: GeolocationResult) {
        publishResult(IncodeWelcome.getInstance().geolocationBus, result)
    }
}
