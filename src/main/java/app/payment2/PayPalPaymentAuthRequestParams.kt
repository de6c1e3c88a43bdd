/*
 * Holds the inputs for a PayPal payment authorization request: the request and three optional
 * strings fixed at construction, plus two mutable fields assigned later. Equality, hashing and the
 * string form all cover the same six properties.
 */
package app.payment2

import com.braintreepayments.api.paypal.PayPalRequest
import com.braintreepayments.api.BrowserSwitchOptions

class PayPalPaymentAuthRequestParams(
    val payPalRequest: PayPalRequest,
    val clientMetadataId: String?,
    val paypalContextId: String?,
    val successUrl: String?
) {
    /**
     * Both mutable fields start null and feed equals and hashCode, so setting them after an
     * instance is stored in a hash set or map key changes its hash.
     */
    var browserSwitchOptions: BrowserSwitchOptions? = null
    var approvalUrl: String? = null

    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is PayPalPaymentAuthRequestParams) return false

        if (payPalRequest != other.payPalRequest) return false
        if (browserSwitchOptions != other.browserSwitchOptions) return false
        if (approvalUrl != other.approvalUrl) return false
        if (clientMetadataId != other.clientMetadataId) return false
        if (paypalContextId != other.paypalContextId) return false
        if (successUrl != other.successUrl) return false

        return true
    }

    /**
     * A null field adds 0. With all five nullable fields null the result is
     * payPalRequest.hashCode() times 31^5 (28629151), wrapped on Int overflow.
     */
    override fun hashCode(): Int {
        var result = payPalRequest.hashCode()
        result = 31 * result + (browserSwitchOptions?.hashCode() ?: 0)
        result = 31 * result + (approvalUrl?.hashCode() ?: 0)
        result = 31 * result + (clientMetadataId?.hashCode() ?: 0)
        result = 31 * result + (paypalContextId?.hashCode() ?: 0)
        result = 31 * result + (successUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PayPalPaymentAuthRequestParams(payPalRequest=$payPalRequest, browserSwitchOptions=$browserSwitchOptions, approvalUrl=$approvalUrl, clientMetadataId=$clientMetadataId, paypalContextId=$paypalContextId, successUrl=$successUrl)"
    }
}
