package biometrics

import com.cylanix.core.libs.accountbiometrics.contract.BiometricsAvailability
import auth.AuthResult
import kotlinx.coroutines.Deferred

/** What the account features read from the biometrics module through CoreIoC. */
interface IAccountBiometrics {
    /** Completes with whether biometric log-in can be offered for the current environment. */
    fun getBiometricsAvailability(): Deferred<BiometricsAvailability>

    /** Completes with the stored credentials once the user passes the biometric prompt. */
    fun getCredentialsResult(): Deferred<AuthResult>
}
