package app.fetch

import coil3.decode.DataSource
import coil3.p_2

/**
 * Fetch result carrying an image, whether it was sampled, and its origin.
 */
internal data class ImageFetchResult(
    val image: p_2,
    val isSampled: Boolean,
    val dataSource: DataSource,
) : FetchResult
