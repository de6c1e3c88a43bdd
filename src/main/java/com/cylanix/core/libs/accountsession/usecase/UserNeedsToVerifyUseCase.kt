/*
 * Decides whether a user still has to verify their identity, using the verification status fetched
 * from a remote API. `invoke` first builds a Retrofit client from the shared holder and resolves
 * the product and region codes from CoreIoC. It then calls the API and parses three JSON arrays
 * into a VerificationStatus. Finally it picks a verification type from the current config's domain
 * and checks the status against it. It returns true when verification is still needed, and throws
 * when no status could be read.
 */
package com.cylanix.core.libs.accountsession.usecase

import app.auth.RefreshableSession
import app.auth.RegistrationCheck
import app.auth.VerificationMetadata
import app.auth.VerificationStatus
import app.auth.VerificationStatusDocument
import app.config3.ConfigProvider
import app.config3.DfsDomain
import identities.ICoreApiIdentities
import ioc.CoreIoC
import app.network2.NetworkClientHolder
import app.network2.NetworkRequestTag
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Retrofit
import verification.VerificationApi

class UserNeedsToVerifyUseCase(private val coreIoC: CoreIoC, private val retrofitFactory: NetworkClientHolder) {
    /**
     * As a getter, this builds a new Retrofit instance on every access; `invoke` reads it once per
     * call.
     */
    private val retrofit: Retrofit
        get() =
            Retrofit.Builder()
                .client(retrofitFactory.okHttpClient.get() as okhttp3.OkHttpClient)
                .baseUrl(retrofitFactory.lazyApi.value.baseUrl())
                .build()

    suspend operator fun invoke(
        session: RefreshableSession,
        userId: String,
    ): Boolean {
        val verificationApi = retrofit.create(VerificationApi::class.java)

        // `getOrThrow` rethrows a failed product-code result, whereas the region code below is
        // passed on exactly as returned.
        val apiProductCode = (
            coreIoC.resolve(ICoreApiIdentities::class.java)
                ?: throw IllegalArgumentException("Please ensure that ICoreApiIdentities is registered on CoreIoC")
            ).getProductCode(null).getOrThrow()
        val apiRegionCode = (
            coreIoC.resolve(ICoreApiIdentities::class.java)
                ?: throw IllegalArgumentException("Please ensure that ICoreApiIdentities is registered on CoreIoC")
            ).getRegionCode(null)

        val uri = verificationApi.fetchVerificationStatus(
            session.authToken.jwt,
            userId,
            apiProductCode,
            apiRegionCode,
            NetworkRequestTag.DEFAULT,
        )

        val statusResponse: VerificationStatus? =
            if (uri.isSuccessful) {
                // A null body or blank text leaves the status null, which ends in the
                // IllegalStateException at the bottom.
                val status = uri.body()?.string()

                if (!status.isNullOrBlank()) {
                    // org.json throws JSONException if any of the three arrays or a per-entry
                    // field is missing or mistyped, so a partial document fails the whole call.
                    val json = JSONObject(status)

                    val registrationCheckList: JSONArray = json.getJSONArray("registration_check")
                    val registrationChecks = mutableListOf<RegistrationCheck>()
                    // An empty array yields an empty list, which the final check treats as not
                    // registered.
                    for (i in 0 until registrationCheckList.length()) {
                        registrationChecks.add(
                            RegistrationCheck(registrationCheckList.getJSONObject(i).getString("status")),
                        )
                    }

                    val verificationMetadataList: JSONArray = json.getJSONArray("verification_metadata")
                    val verificationMetadata = mutableListOf<VerificationMetadata>()
                    for (i in 0 until verificationMetadataList.length()) {
                        verificationMetadata.add(
                            VerificationMetadata(verificationMetadataList.getJSONObject(i).getBoolean("is_deceased")),
                        )
                    }

                    val verificationStatusList: JSONArray = json.getJSONArray("verification_statuses")
                    val verificationStatuses = mutableListOf<VerificationStatusDocument>()
                    for (i in 0 until verificationStatusList.length()) {
                        verificationStatuses.add(
                            VerificationStatusDocument(
                                verificationStatusList.getJSONObject(i).getString("verification_status"),
                                verificationStatusList.getJSONObject(i).getString("verification_type"),
                            ),
                        )
                    }

                    // Each mutable list is copied into a new ArrayList before being handed to
                    // VerificationStatus.
                    VerificationStatus(ArrayList(registrationChecks), ArrayList(verificationMetadata), ArrayList(verificationStatuses))
                } else {
                    null
                }
            } else {
                null
            }

        val configType =
            (
                coreIoC.resolve(ConfigProvider::class.java)
                    ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")
                ).getCurrentConfig()
        // A DfsDomain config selects "DFS"; any other domain, or a null config, selects "SB".
        val verificationType =
            when (configType?.appDomain) {
                is DfsDomain -> "DFS"
                else -> "SB"
            }

        // No verification is needed only when registered, verified for this product and not deceased.
        return statusResponse?.let { status ->
            val response =
                if (status.registrationChecks.lastOrNull()?.status == "REGISTERED") {
                    // No document of this verification type, or empty metadata, counts as not
                    // verified.
                    status.verificationStatuses.firstOrNull { it.verificationType == verificationType }?.let {
                        // Only the last metadata entry counts. An empty metadata list gives null
                        // rather than false, so the user is treated as not verified. Example: last
                        // check REGISTERED, documents [{SB, VERIFIED}], metadata [{false}], type
                        // "SB" gives true, so `invoke` returns false.
                        if (it.verificationStatus == "VERIFIED" &&
                            status.verificationMetadata.lastOrNull()?.isDeceased == false
                        ) {
                            true
                        } else {
                            false
                        }
                    } ?: false
                } else {
                    false
                }
            // Inverted because `response` means fully verified. Example: under "DFS" with only an
            // SB document, `response` is false and the user needs verification.
            !response
        } ?: throw IllegalStateException("Unable to get Verification Status")
    }
}
