/*
 * Decides whether the user still has terms or acknowledgements to act on for the current product.
 * invoke resolves the config and API identities from the IoC container and maps the app domain to
 * a brand code. It then fetches the user's product info with the session's auth token and parses
 * the JSON into a Jurisdiction. The answer is true when the accepted terms version differs from
 * the latest one, or when some acknowledgement still needs action.
 */
package com.cylanix.core.libs.accountsession.usecase

import api.product.UserProductApi
import app.auth.Acknowledgement
import app.auth.Jurisdiction
import app.auth.RefreshableSession
import app.auth.TermsAndConditions2
import app.config3.CasinoDomain
import app.config3.ICoreConfig
import app.config3.RacingDomain
import app.config3.SportsbookDomain
import identities.ICoreApiIdentities
import ioc.ICoreIoC
import app.network2.NetworkRequestTag
import app.network2.NetworkClientHolder
import org.json.JSONObject
import java.util.ArrayList

internal class UserNeedsToAcceptTermsUseCase(
    private val coreIoC: ICoreIoC,
    private val retrofitFactory: NetworkClientHolder,
) {
    /**
     * Throws IllegalArgumentException when a registration is missing and IllegalStateException
     * when no jurisdiction is parsed. It also throws org.json's JSONException when a required key
     * is absent or has the wrong type.
     */
    suspend operator fun invoke(session: RefreshableSession, userId: String): Boolean {
        val coreConfiguration: ICoreConfig =
            coreIoC.resolve(ICoreConfig::class.java) ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")
        val appDomain = coreConfiguration.getCurrentConfig()?.appDomain
        // Sportsbook and casino share "SB". A null config or any other domain returns false before
        // any request is made.
        val brandId = when (appDomain) {
            is SportsbookDomain, is CasinoDomain -> "SB"
            is RacingDomain -> "RACING"
            else -> return false
        }
        val coreApiIdentity = coreIoC.resolve(ICoreApiIdentities::class.java)
            ?: throw IllegalArgumentException("Please ensure that ICoreApiIdentities is registered on CoreIoC")
        val regionCode = coreApiIdentity.getRegionCode(null)

        //create api retrofit
        val retroFitApi = retrofitFactory.lazyApi.value
        val response = retroFitApi.create(UserProductApi::class.java).getUserProductInfo(
            userId = userId,
            jurisdiction = regionCode,
            product = brandId,
            authToken = session.authToken.jwt,
            tag = NetworkRequestTag.DEFAULT
        )
        // A null or unsuccessful response, or an empty or blank body, leaves jurisdiction null,
        // which the check below turns into an exception.
        val jurisdiction = if (response?.isSuccessful == true) {
            response.body()?.string()?.takeIf { it.isNotBlank() }?.let { JSONObject(it) }?.run {
                val termsObj = getJSONObject("terms_and_conditions")
                val termsLastAcceptedVersion =
                    termsObj.takeUnless { it.isNull("last_accepted_version") }?.getString("last_accepted_version")
                val termsLatestVersion = termsObj.getString("latest_version")
                val termsAndConditions = TermsAndConditions2(
                    lastAcceptedVersion = termsLastAcceptedVersion,
                    latestVersion = termsLatestVersion
                )
                val acknowledgementsArray = getJSONArray("acknowledgements")
                val acknowledgements = ArrayList<Acknowledgement>()
                // Each entry must carry all four fields, so one bad entry throws and aborts the
                // whole check.
                for (i in 0 until acknowledgementsArray.length()) {
                    val acknowledgementObj = acknowledgementsArray.getJSONObject(i)
                    val acknowledgementType = acknowledgementObj.getString("acknowledgement")
                    val acknowledged = acknowledgementObj.getBoolean("acknowledged")
                    val optional = acknowledgementObj.getBoolean("optional")
                    val seen = acknowledgementObj.getBoolean("seen")
                    acknowledgements.add(
                        Acknowledgement(
                            acknowledgement = acknowledgementType,
                            acknowledged = acknowledged,
                            optional = optional,
                            seen = seen
                        )
                    )
                }
                Jurisdiction(termsAndConditions, acknowledgements)
            }
        } else {
            null
        }
        val jurisdictionResponse =
            jurisdiction ?: throw IllegalStateException("Unable to get User Jurisdiction")


        val termsResponse = jurisdictionResponse.termsAndConditions
        // Versions are compared as exact strings, so "2.0" against "2.0.0", or a null last
        // version, returns true.
        if (termsResponse.lastAcceptedVersion != termsResponse.latestVersion) {
            return true
        } else {
            // An entry needs action if it is required, unacknowledged and not
            // SUCCESSFULLY_ATTESTED, or if it is optional and unseen. For example, optional=false
            // with acknowledged=true gives false, while optional=true with seen=false gives true.
            // An empty list gives false.
            return jurisdictionResponse.acknowledgements.any { acknowledgement ->
                if (acknowledgement.optional || acknowledgement.acknowledged || acknowledgement.acknowledgement == "SUCCESSFULLY_ATTESTED")
                    acknowledgement.optional && !acknowledgement.seen
                else
                    true
            }
        }
    }

}
