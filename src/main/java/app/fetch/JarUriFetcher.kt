/*
 * Fetches one entry from inside a zip archive named by a jar-style path. It returns the entry's
 * source, a MIME type guessed from the entry's extension, and a disk origin.
 */
package app.fetch

import android.webkit.MimeTypeMap
import coil3.request.Options as ConfigContext
import coil3.decode.DataSource
import coil3.util.f_2
import coil3.v_2
import com.cylanix.libs.responsiblegaming.network.ResponsibleGamingContent
import java.util.Locale
import okio.Path.Companion.toPath
import okio.openZip

internal class JarUriFetcher(
    private val source: v_2,
    private val context: ConfigContext,
) : Fetcher {

    override suspend fun fetch(): FetchResult {
        val path = source.e.orEmpty()
        // Only the first '!' splits the path. A missing '!' fails, and so does a null path, which
        // is turned into an empty one. Example: "a.jar!/img/x.png" gives zip "a.jar" and entry
        // "/img/x.png".
        val separator = path.indexOf('!')
        if (separator == -1) error("Invalid jar:file URI: $source")
        val zipPath = path.substring(startIndex = 0, endIndex = separator).toPath()
        val entryPath = path.substring(startIndex = separator + 1).toPath()
        val fileSystem = context.fileSystem
        val zipFileSystem = fileSystem.openZip(zipPath)
        // This local shadows the constructor's source, so the result below carries the entry's
        // source.
        val source =
            ResponsibleGamingContent.createFileSource(
                entryPath,
                zipFileSystem,
                null,
                null,
                28
            )
        // No dot or a blank extension gives a null MIME type. Otherwise the platform table is
        // tried before f_2.a.
        val mimeType =
            entryPath
                .name
                .substringAfterLast('.', "")
                .takeIf { it.isNotBlank() }
                // Lower case the extension for the MIME type lookup.
                ?.lowercase(Locale.ROOT)
                ?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) ?: f_2.a[it] }
        return SourceFetchResult(source, mimeType, DataSource.DISK)
    }
}
