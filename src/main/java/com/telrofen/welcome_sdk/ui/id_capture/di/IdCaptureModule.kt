/*
 * Builds the Koin module that wires ID capture: two view models, the capture and digital ID
 * repositories, analytics, auto-capture timeout handling, the document analyzer and the document
 * camera. Per-screen values such as the IdScan, camera, handlers and analyzer config come from the
 * caller's parametersOf, while shared services come from the container. The capture view model
 * resolves one IdCaptureRepository and passes that same instance to its timeout handler. Both
 * repositories run on the coroutine scope qualified by GlobalScopeHolder.getGlobalScope().
 */
package com.telrofen.welcome_sdk.ui.id_capture.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LifecycleOwner
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.recogkit.IdCaptureKit
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.IncodeWelcomeRecorder
import com.telrofen.welcome_sdk.commons.utils.EventTracker
import com.telrofen.welcome_sdk.di.GlobalScopeHolder
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.camera.IncodeCameraProvider
import com.telrofen.welcome_sdk.ui.common.AuditController
import com.telrofen.welcome_sdk.ui.id_capture.DigitalIdRepository
import com.telrofen.welcome_sdk.ui.id_capture.IdAutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureModuleViewModel
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

fun idCaptureModule(): Module = module {

    // Each params.get() is matched by type against the caller's parametersOf, so the caller must
    // pass a screen name holder, an IdScan and an activity actions handler.
    viewModel { params ->
        IdCaptureModuleViewModel(
            internalConfig = get(),
            permissionManager = get(),
            idCaptureAnalytics = get(),
            repo = get(),
            digitalIdRepository = get(),
            incodeWelcome = get(),
            screenNameHolder = params.get(),
            idScan = params.get(),
            activityActionsHandler = params.get()
        )
    }
    // When offline mode is on, no IdCaptureFrameLogger is resolved and the view model gets null.
    // scopeId is the id of the Koin scope that resolves this view model.
    viewModel { params ->
        val incodeWelcome = get<IncodeWelcome>()
        val idScan = params.get<IdScan>()
        // Resolved once here and reused for the timeout handler, because the factory below builds
        // a new repository on every get, so a second lookup would give the handler a separate
        // instance.
        val repository = get<IdCaptureRepository> { parametersOf(idScan) }
        IdCaptureViewModel(
            idScan = idScan,
            repository = repository,
            auditController = AuditController.optionallyInit(
                IncodeWelcomeRecorder(
                    idScan,
                    config = get(),
                    repository = get(),
                    incodeWelcome = get()
                ),
                audioPermissionHandler = params.get(),
                onBackDispatcher = params.get(),
                requestTracker = params.get(),
                scopeId = id,
            ),
            incodeCamera = params.get(),
            idType = params.get(),
            activityActionsHandler = params.get(),
            idCaptureAnalytics = get(),
            idCaptureFrameLogger = if (incodeWelcome.isOfflineMode()) null else get(),
            logger = get(),
            timeoutHandler = get { parametersOf(idScan, repository) },
            supportedFrontIds = get()
        )
    }
    // Expects parametersOf(idScan, repository), as the capture view model passes them; only the
    // third argument comes from the container.
    factory { params -> IdAutoCaptureTimeoutHandler(params.get<IdScan>(), get(), repository = params.get()) }
    // A factory, so each resolution creates a new repository bound to the IdScan passed as a
    // parameter.
    factory { params ->
        IdCaptureRepository(
            idScan = params.get(),
            incodeWelcome = get(),
            logger = get(),
            session = get(),
            delayedOnboardingRepository = get(),
            repo = get(),
            deviceInfoChecker = get(),
            eventTracker = get(),
            coroutineScope = get(qualifier = GlobalScopeHolder.getGlobalScope())
        )
    }
    // Unlike IdCaptureRepository, this takes its IdScan from the container rather than from
    // parameters, so an IdScan definition must be resolvable in the scope that asks for it.
    factory {
        DigitalIdRepository(
            idScan = get(),
            incodeWelcome = get(),
            session = get(),
            delayedOnboardingRepository = get(),
            repo = get(),
            deviceInfoChecker = get(),
            coroutineScope = get(qualifier = GlobalScopeHolder.getGlobalScope())
        )
    }
    // Each analytics instance gets its own EventTracker, tagged with Modules.ID.
    factory {
        IdCaptureAnalytics(
            repo = get(),
            screenStateHolder = get(),
            eventTracker = EventTracker(
                get(),
                get(),
                Modules.ID
            )
        )
    }
    // The kit is taken from the IncodeWelcome singleton's repository component rather than from
    // container definitions.
    factory { IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.getIdCaptureKitAndroid() }
    // A new barcode reader kit is created on each resolution; the analyzer config must be passed
    // as a parameter.
    factory { params ->
        val barcodeReaderKit =
            BarcodeReaderKitProvider.create(get<Application>(), get<SharedPreferences>())
        DocumentAnalyzer.initOrNull(get<IdCaptureKit>(), barcodeReaderKit, config = params.get())
    }
    // Both camera definitions build the same camera; callers choose the unqualified or the
    // QUALIFIER_DOCUMENT_ANALYSIS one, and each needs a DocumentAnalyzer parameter.
    factory<IncodeCamera<DocumentAnalysisEvent>> { params ->
        IncodeCameraProvider.generateIncodeCameraForDocumentCapture(
            context = get<Context>(),
            lifecycleOwner = get<LifecycleOwner>(),
            documentAnalyser = params.get<DocumentAnalyzer>(),
        )
    }
    factory<IncodeCamera<DocumentAnalysisEvent>>(IncodeCameraProvider.QUALIFIER_DOCUMENT_ANALYSIS) { params ->
        IncodeCameraProvider.generateIncodeCameraForDocumentCapture(
            context = get<Context>(),
            lifecycleOwner = get<LifecycleOwner>(),
            documentAnalyser = params.get<DocumentAnalyzer>(),
        )
    }

    // Every IdCaptureFrameLogger constructor argument is resolved from the container.
    factoryOf(::IdCaptureFrameLogger)
}
