package com.salesforce.android.smi.ui.internal.common.domain.imageLoader.pdf

import android.net.Uri

/** One page of a PDF file, as the image loader takes it: the file's content URI and the page's index. */
data class PdfPageReference(val uri: Uri, val pageNumber: Int)
