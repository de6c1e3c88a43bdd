/*
 * Holds the product identifier string as a single immutable value.
 */
package com.cylanix.container.domain

class ProductConfig(val product: String)
