/*
 * Fetch result holding a decoded image, its sampling flag and data source.
 */
package app.fetch

import coil3.decode.DataSource
import coil3.Image

internal data class ImageFetchResult(
    val image: Image,
    val isSampled: Boolean,
    val dataSource: DataSource,
) : FetchResult
