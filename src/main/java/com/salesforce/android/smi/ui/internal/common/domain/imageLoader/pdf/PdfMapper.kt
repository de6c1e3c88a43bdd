package com.salesforce.android.smi.ui.internal.common.domain.imageLoader.pdf

import android.net.Uri
import coil3.map.Mapper
import coil3.request.Options
import com.salesforce.android.smi.common.internal.util.FileUtil
import com.salesforce.android.smi.ui.internal.common.domain.extensions.asPdfPageReference

/** A PDF file's URI becomes a reference to its first page, which [PdfPageFetcher] draws. */
internal object PdfMapper : Mapper<Uri, PdfPageReference> {
    override fun map(data: Uri, options: Options): PdfPageReference? =
        data.takeIf { FileUtil.isPdf(options.context.contentResolver.getType(it)) }?.asPdfPageReference(0)
}
