/*
 * Fetch result carrying a raw source, an optional MIME type and a data origin.
 */
package app.fetch

import coil3.decode.DataSource
import coil3.decode.q_2

internal data class SourceFetchResult(
    val source: q_2,
    val mimeType: String?,
    val dataSource: DataSource,
) : FetchResult
