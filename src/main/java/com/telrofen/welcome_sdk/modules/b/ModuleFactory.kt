/*
 * Turns a SeedProvider's module description into a configured BaseModule. createModule matches the
 * module type's name string against a fixed set of keys and hands off to a private build helper,
 * or calls a plain constructor for types that take no settings. It returns null for any name it
 * does not know. Each helper creates that module's Builder, copies values from
 * seedProvider.config() into it when a config is present, and returns the built module; with no
 * config the builder's own defaults stand. The object keeps no state, so calls are independent and
 * may come in any order.
 */
package com.telrofen.welcome_sdk.modules.b

import com.telrofen.welcome_sdk.data.DocumentType
import com.telrofen.welcome_sdk.data.remote.beans.AccountUser
import com.telrofen.welcome_sdk.data.remote.beans.SeedProvider
import com.telrofen.welcome_sdk.modules.AES
import com.telrofen.welcome_sdk.modules.PriroVoNavigator
import com.telrofen.welcome_sdk.modules.Antifraud
import com.telrofen.welcome_sdk.modules.BaseModule
import com.telrofen.welcome_sdk.modules.CombinedConsent
import com.telrofen.welcome_sdk.modules.Conference
import com.telrofen.welcome_sdk.modules.CurpValidation
import com.telrofen.welcome_sdk.modules.CustomModule
import com.telrofen.welcome_sdk.modules.DocumentScan
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.EKYB
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.Email
import com.telrofen.welcome_sdk.modules.FaceAuthentication
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.GetDeviceMarkerUseCase
import com.telrofen.welcome_sdk.modules.GlobalWatchlist
import com.telrofen.welcome_sdk.modules.GovernmentValidation
import com.telrofen.welcome_sdk.modules.IdInfo
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.MachineLearningConsent
import com.telrofen.welcome_sdk.modules.NfcScan
import com.telrofen.welcome_sdk.modules.Phone
import com.telrofen.welcome_sdk.modules.ProcessId
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.modules.SetIntPreferenceEdit
import com.telrofen.welcome_sdk.modules.Signature
import com.telrofen.welcome_sdk.modules.UserConsent
import com.telrofen.welcome_sdk.modules.VideoSelfie

object ModuleFactory {

    @JvmStatic
    fun createModule(seedProvider: SeedProvider): BaseModule? {
        // Matching is on exact, case-sensitive names, and any unlisted name yields null, so
        // callers must cope with a missing module. Both government validation keys share one
        // builder, and several keys build a module with no settings at all.
        return when (seedProvider.moduleType().name()) {
            "SELFIE" -> buildSelfieScan(seedProvider)
            "VIDEO_ONBOARDING" -> buildVideoSelfie(seedProvider)
            "NFC_SCAN" -> buildNfcScan(seedProvider)
            "ID" -> buildProcessId(seedProvider)
            "ID_OCR" -> buildIdInfo(seedProvider)
            "ID_CAPTURE" -> buildIdScan(seedProvider)
            "USER_CONSENT" -> buildUserConsent(seedProvider)
            "ML_CONSENT" -> buildMlConsent(seedProvider)
            "COMBINED_CONSENT" -> buildCombinedConsent(seedProvider)

            "ADDRESS" -> buildDocumentScan(seedProvider)
            "DOCUMENT_CAPTURE" -> buildOtherDocumentScan(seedProvider)
            "CUSTOM_MODULE" -> buildCustomModule(seedProvider)
            "INCODE_WATCHLIST" -> SetIntPreferenceEdit()
            "WATCHLIST" -> buildGlobalWatchlist()
            "ANTIFRAUD" -> buildAntifraud()
            "GOVT_VALIDATION_PROVISIONING" -> buildGovernmentValidation(seedProvider)
            "GOVT_VALIDATION" -> buildGovernmentValidation(seedProvider)
            "FACE_MATCH" -> buildFaceMatch(seedProvider)
            "AUTHENTICATION" -> buildFaceAuthentication(seedProvider)
            "EMAIL" -> buildEmail(seedProvider)
            "PHONE" -> buildPhone(seedProvider)

            "CURP_VALIDATION" -> CurpValidation.Builder().build()
            "CONFERENCE" -> Conference.Builder().build()
            "SIGNATURE" -> Signature.Builder().build()
            "GEOLOCATION" -> PriroVoNavigator()
            "NAME_CAPTURE" -> GetDeviceMarkerUseCase()
            "EXTERNAL_VERIFICATION" -> buildEkyc(seedProvider)
            "DYNAMIC_FORMS" -> buildDynamicForms(seedProvider)
            "AE_SIGNATURE" -> buildAes(seedProvider)
            "EKYB" -> buildEkyb(seedProvider)
            else -> null
        }
    }

    /**
     * Like the other Builder-based helpers below, the return build() inside apply is a non-local
     * return that exits this function, so apply's own result is never used.
     */
    private fun buildSelfieScan(seedProvider: SeedProvider): SelfieScan {
        SelfieScan.Builder().apply {
            // When config() is null the whole block is skipped and every builder setting keeps its
            // default.
            seedProvider.config()?.also { config ->
                setShowTutorials(config.selfieShowTutorials())
                setLensesCheckEnabled(config.selfieLensesCheckEnabled())
                setMaskCheckEnabled(config.selfieMaskCheckEnabled())
                setEyesClosedCheckEnabled(config.selfieEyesClosedCheckEnabled())
                setHeadCoverCheckEnabled(config.selfieHeadCoverCheckEnabled())
                setStreamFramesEnabled(config.selfieStreamFramesEnabled())
                setAutoCaptureTimeout(config.selfieAutoCaptureTimeout())
                setCaptureAttempts(config.selfieCaptureAttempts())
                // The setter takes no argument, so a false flag does not switch assisted
                // onboarding off; it only leaves the builder default in place.
                if (config.assistedOnboardingEnabled()) {
                    setAssistedOnboardingEnabled()
                }
            }
            return build()
        }
    }

    private fun buildNfcScan(seedProvider: SeedProvider): NfcScan {
        NfcScan.Builder().apply {
            seedProvider.config()?.also { config ->
                setProcessNfcData(config.processNfcData())
                setShowNfcSymbolConfirmationScreen(config.showNfcSymbolConfirmationScreen())
                setShowInitialDataConfirmationScreen(config.showInitialDataConfirmationScreen())
            }
            return build()
        }
    }

    private fun buildVideoSelfie(seedProvider: SeedProvider): VideoSelfie {
        VideoSelfie.Builder().apply {
            seedProvider.config()?.also { config ->
                setShowTutorials(config.videoShowTutorials())
                setLivenessEnabled(config.livenessEnabled())
                setIdScanEnabled(config.idScanEnabled())
                setDocumentScanEnabled(config.documentScanEnabled())
                setVoiceConsentEnabled(config.voiceConsentEnabled())
                setFrontIdComparisonEnabled(config.frontIdComparisonEnabled())
                setFrontIdOcrComparisonEnabled(config.frontIdOcrComparisonEnabled())
                setBackIdComparisonEnabled(config.backIdComparisonEnabled())
                setBackIdOcrComparisonEnabled(config.backIdOcrComparisonEnabled())
                // Random questions are turned on only for a positive count; for example a count of
                // 3 enables them with 3 questions, while 0 or a negative count leaves both
                // settings at their builder defaults.
                if (config.randomQuestionsCount().toInt() > 0) {
                    setRandomQuestionsEnabled(true)
                    setRandomQuestionsCount(config.randomQuestionsCount().toInt())
                }
                // Comparing with true treats both null and false alike, and in either case the
                // builder's default selfie mode is kept.
                if (config.faceMatchMode() == true) {
                    setSelfieMode(VideoSelfie.SelfieMode.FACE_MATCH)
                }
            }
            return build()
        }
    }

    private fun buildProcessId(seedProvider: SeedProvider): ProcessId {
        ProcessId.Builder().apply {
            seedProvider.config()?.also { config ->
                if (config.idCategory() == AccountUser.SECOND_ID) {
                    setIdCategory(com.telrofen.welcome_sdk.IdCategory.SECOND)
                }
            }
            return build()
        }
    }

    // Returns null when both the ID and the passport flags are set, so the user picks the type
    private fun resolveIdType(idEnabled: Boolean, showIdTypeChooser: Boolean, backScanEnabled: Boolean): IdScan.IdType? {
        // An enabled back scan forces ID before either flag is looked at. Without it: id on and
        // passport off gives ID, id off and passport on gives PASSPORT, and null comes back when
        // both are on and also when both are off. For example, false, true, false resolves to
        // PASSPORT, and true, true, true resolves to ID.
        return if (backScanEnabled) {
            IdScan.IdType.ID
        } else if (!idEnabled || !showIdTypeChooser) {
            if (idEnabled) {
                IdScan.IdType.ID
            } else if (!showIdTypeChooser) {
                null
            } else IdScan.IdType.PASSPORT
        } else {
            null
        }
    }

    private fun buildIdScan(seedProvider: SeedProvider): IdScan {
        IdScan.Builder().apply {
            seedProvider.config()?.also { config ->
                setStreamFramesEnabled(config.streamFramesEnabled())
                setShowIdTutorials(config.showIdTutorials())
                setShowIdTypeChooser(config.showIdTypeChooser())
                // The call site passes the passport flag as the second argument, which
                // resolveIdType names showIdTypeChooser, and the result may be null.
                setIdType(resolveIdType(config.idEnabled(), config.passportEnabled(), config.backScanEnabled()))
                setAutoCaptureTimeout(config.autoCaptureTimeout())
                setAutoCaptureNoIdTimeout(config.autoCaptureNoIdTimeout())
                setCaptureAttempts(config.captureAttempts())
                if (config.idCategory() == AccountUser.SECOND_ID) {
                    setIdCategory(com.telrofen.welcome_sdk.IdCategory.SECOND)
                }
                // The back-scan check must come after this one so that BOTH can replace FRONT.
                // Front only gives FRONT, back only gives BACK, and with neither enabled
                // setScanStep is never called.
                if (config.frontScanEnabled()) {
                    setScanStep(IdScan.ScanStep.FRONT)
                }
                // With the front scan also enabled, both sides are captured.
                if (config.backScanEnabled()) {
                    setScanStep(if (config.frontScanEnabled()) IdScan.ScanStep.BOTH else IdScan.ScanStep.BACK)
                }
            }
            return build()
        }
    }

    private fun buildIdInfo(seedProvider: SeedProvider): IdInfo {
        IdInfo.Builder().apply {
            seedProvider.config()?.also { config ->
                setEditableOcr(config.editableOcr())
                if (config.idCategory() == AccountUser.SECOND_ID) {
                    setIdCategory(com.telrofen.welcome_sdk.IdCategory.SECOND)
                }
            }
            return build()
        }
    }

    private fun buildDocumentScan(seedProvider: SeedProvider): DocumentScan {
        DocumentScan.Builder().apply {
            seedProvider.config()?.also { config ->
                setDocumentType(DocumentType.ADDRESS_STATEMENT)
                setAllowSkipDocumentCapture(config.allowSkipDocumentCapture())
            }
            return build()
        }
    }

    private fun buildOtherDocumentScan(seedProvider: SeedProvider): DocumentScan {
        DocumentScan.Builder().apply {
            seedProvider.config()?.also { config ->
                setDocumentType(DocumentType.OTHER_DOCUMENT_1)
                setAllowSkipDocumentCapture(config.allowSkipOtherDocumentCapture())
            }
            return build()
        }
    }

    private fun buildUserConsent(seedProvider: SeedProvider): UserConsent {
        UserConsent.Builder().apply {
            seedProvider.config()?.also { config ->
                setTitle(config.title())
                setContent(config.content())
            }
            return build()
        }
    }

    private fun buildFaceMatch(seedProvider: SeedProvider): FaceMatch {
        FaceMatch.Builder().apply {
            seedProvider.config()?.also { config ->
                setMatchType(config.matchType())
                setFaceMatchAnimationEnabled(config.faceMatchAnimationEnabled())
                if (config.idCategory() == AccountUser.SECOND_ID) {
                    setIdCategory(com.telrofen.welcome_sdk.IdCategory.SECOND)
                }
            }
            return build()
        }
    }

    private fun buildFaceAuthentication(seedProvider: SeedProvider): FaceAuthentication {
        FaceAuthentication.Builder().apply {
            seedProvider.config()?.also { config ->
                setShowTutorials(config.faceShowTutorials())
                setAutoCaptureTimeout(config.faceAutoCaptureTimeout())
                setCaptureAttempts(config.faceCaptureAttempts())
                setEyesClosedCheckEnabled(config.faceEyesClosedCheckEnabled())
                setHeadCoverCheckEnabled(config.faceHeadCoverCheckEnabled())
                setLensesCheckEnabled(config.faceLensesCheckEnabled())
                setMaskCheckEnabled(config.faceMaskCheckEnabled())
            }
            return build()
        }
    }

    private fun buildMlConsent(seedProvider: SeedProvider): MachineLearningConsent {
        MachineLearningConsent.Builder().apply {
            seedProvider.config()?.also { config ->
                setConsentType(config.consentType())
            }
            return build()
        }
    }

    private fun buildCustomModule(seedProvider: SeedProvider): CustomModule {
        CustomModule.Builder().apply {
            seedProvider.config()?.also { config ->
                setScreens(config.screens())
            }
            return build()
        }
    }

    private fun buildCombinedConsent(seedProvider: SeedProvider): CombinedConsent {
        CombinedConsent.Builder().apply {
            seedProvider.config()?.also { config ->
                setCombinedConsentsId(config.combinedConsentsId())
            }
            return build()
        }
    }

    private fun buildGovernmentValidation(seedProvider: SeedProvider): GovernmentValidation {
        GovernmentValidation.Builder().apply {
            seedProvider.config()?.also { config ->
                setSkipAnimation(config.skipAnimation())
            }
            return build()
        }
    }

    private fun buildEmail(seedProvider: SeedProvider): Email {
        Email.Builder().apply {
            seedProvider.config()?.also { config ->
                setOtpVerificationEnabled(config.otpVerificationEnabled())
            }
            return build()
        }
    }

    private fun buildPhone(seedProvider: SeedProvider): Phone {
        Phone.Builder().apply {
            seedProvider.config()?.also { config ->
                setOtpVerificationEnabled(config.otpVerificationEnabled())
            }
            return build()
        }
    }

    /**
     * Antifraud and the global watchlist are built without the SeedProvider, so no config value
     * can affect them.
     */
    private fun buildAntifraud(): Antifraud {
        return Antifraud()
    }

    private fun buildGlobalWatchlist(): GlobalWatchlist {
        return GlobalWatchlist()
    }

    private fun buildEkyc(seedProvider: SeedProvider): EKYC {
        EKYC.Builder().apply {
            seedProvider.config()?.also { config ->
                setVerifyName(config.verifyName())
                setNameSource(config.nameSource())
                setVerifyEmail(config.verifyEmail())
                setVerifyAddress(config.verifyAddress())
                setAddressSource(config.addressSource())
                setVerifyPhone(config.verifyPhone())
                setVerifyTaxId(config.verifyTaxId())
                setVerifyDateOfBirth(config.verifyDateOfBirth())
                setDateOfBirthSource(config.dateOfBirthSource())
                setVerifyNationality(config.verifyNationality())
            }
            return build()
        }
    }

    private fun buildDynamicForms(seedProvider: SeedProvider): DynamicForms {
        DynamicForms.Builder().apply {
            seedProvider.config()?.also { config ->
                addScreens(config.dynamicFormScreens())
            }
            return build()
        }
    }

    private fun buildAes(seedProvider: SeedProvider): AES {
        AES.Builder().apply {
            seedProvider.config()?.also { config ->
                setDownloadDocument(config.downloadDocument())
                setUploadDocument(config.uploadDocument())
            }
            return build()
        }
    }

    private fun buildEkyb(seedProvider: SeedProvider): EKYB {
        EKYB.Builder().apply {
            seedProvider.config()?.also { config ->
                setShowAddress(config.showAddress())
                setShowBusinessName(config.showBusinessName())
                setShowTaxId(config.showTaxId())
            }
            return build()
        }
    }
}
