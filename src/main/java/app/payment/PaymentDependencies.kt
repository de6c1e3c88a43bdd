/*
 * Gathers the HTTP client, the device inspector, the analytics parameter repository and the
 * merchant repository, reusing the PaymentComponent singleton's inspector.
 * PaymentComponent.instance must be set before construction, or getInstance throws.
 */
package app.payment

import com.braintreepayments.api.core.c_2
import com.braintreepayments.api.core.f_2
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException

class PaymentDependencies @Throws(
    KeyStoreException::class,
    NoSuchAlgorithmException::class,
    CertificateException::class,
) constructor() {
    val httpClient: HttpClient
    val deviceInspector: DeviceInspector
    val analyticsParamRepository: c_2
    val merchantRepository: f_2

    init {
        httpClient = HttpClient()

        val paymentComponent = (PaymentComponent.getInstance())
        deviceInspector = paymentComponent.deviceInspector

        // The value is cast, so a value of another type throws ClassCastException.
        analyticsParamRepository =
            c_2.e.value as c_2

        merchantRepository =
            MerchantRepositoryProvider.getInstance()
    }

    companion object
}
