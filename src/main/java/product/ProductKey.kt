package product

/** The key of a product's session, as SessionRequest.productKey carries it. */
typealias ProductKey = String
