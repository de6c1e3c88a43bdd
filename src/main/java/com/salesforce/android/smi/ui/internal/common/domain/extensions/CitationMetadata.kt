package com.salesforce.android.smi.ui.internal.common.domain.extensions

/**
 * Position of an inline citation within a text.
 *
 * @property number the 1-based number of the citation.
 * @property offset the text offset at which the citation is inserted.
 */
data class CitationMetadata(val number: Int, val offset: Int)
