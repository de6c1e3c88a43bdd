/*
 * Stand-in for the Braintree SDK's HTTP error types (com.braintreepayments.api.sharedutils, v5, not
 * served): what the gateway response parser throws for each failing status.
 */
package com.braintreepayments.api.sharedutils

import com.braintreepayments.api.core.BraintreeException

/** 400 or 422: the gateway could not process the request's contents. */
class UnprocessableEntityException(message: String?) : BraintreeException(message)

/** 401: the authorization was not accepted. */
class AuthenticationException(message: String?) : BraintreeException(message)

/** 403: the authorization may not do this. */
class AuthorizationException(message: String?) : BraintreeException(message)

/** 503: the gateway is down for now. */
class ServiceUnavailableException(message: String?) : BraintreeException(message)

/** 426: this client version is no longer accepted. */
class UpgradeRequiredException(message: String?) : BraintreeException(message)

/** 429: too many requests. */
class RateLimitException(message: String?) : BraintreeException(message)

/** 500: the gateway failed. */
class ServerException(message: String?) : BraintreeException(message)

/** Any other failing status. */
class UnexpectedException(message: String?) : BraintreeException(message)
