package com.cylanix.libs.prirovo.usecase

import com.cylanix.libs.prirovo.observability.PriroVoObservability
import android.content.Intent
import android.net.Uri
import ioc.CoreIoC

/**
 * Case 0 produces a Uri, which is exactly the argument that case 1 expects.
 */
internal class DeepLinkComponents(
    val coreIoC: CoreIoC,
    val priroVoObservability: PriroVoObservability,
) {
    // Parses a string into a Uri
    val uriParser: (String) -> Uri = { Uri.parse(it) }

    // Wraps a Uri in a VIEW intent
    val intentBuilder: (Uri) -> Intent = { Intent(Intent.ACTION_VIEW, it) }
}
