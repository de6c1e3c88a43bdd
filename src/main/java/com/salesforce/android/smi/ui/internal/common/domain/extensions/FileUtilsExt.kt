package com.salesforce.android.smi.ui.internal.common.domain.extensions

import android.content.ClipData
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.salesforce.android.smi.common.internal.util.FileUtil
import com.salesforce.android.smi.ui.internal.common.domain.BuildUtil
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val DATE_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"
private const val FILE_EXTENSION = "jpg"

// Appended to the package name to form the FileProvider authority
const val FILE_PROVIDER = "com.salesforce.android.smi.ui"

const val SMI_FILES_DIR = "smi"

private val logger = Logger.getLogger("FileUtilsExt")

/**
 * Helper method to get internal file content URI
 * and share the file
 */
internal fun Context.shareFile(file: File, name: String = file.name) {
    // getContentUri yields null both on a FileProvider failure and on a null file, and either case
    // is only logged.
    getContentUri(file)?.let { contentUri ->
        shareFile(contentUri, name)
    } ?: run {
        logger.log(Level.WARNING, "Failed to share content URI")
    }
}

/**
 * Consumes an [InputStream] and writes all bytes to a file named [fileName]
 * Errors here are silent and result in a [null] file output
 * Supported file system locations are defined by [createDir()]
 *
 * The written file will be returned as a [File]
 * Return file is nullable
 * NOTE: THIS IS A SUSPENDING BLOCKING OPERATION AND SHOULD BE PROTECTED APPROPRIATELY
 */
internal suspend fun Context.writeToFile(
    inputStream: InputStream?,
    fileName: String = "tmp"
): File? {
    return withContext(Dispatchers.IO) {
        try {
            inputStream?.run {
                // FileOutputStream truncates any existing file with the same name in the SMI
                // directory.
                val tempFile = File(createDir(), fileName)
                val output = FileOutputStream(tempFile)
                writeToFile(this, output)
                // return@withContext leaves the whole IO block with the file, skipping the null
                // branch below.
                return@withContext tempFile
            } ?: run {
                return@withContext null
            }
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Failed to write file: ${e.message}")
            null
        }
    }
}

/**
 * Shares an internal file, must Uri to file exist
 * or we will not proceed
 */
internal fun Context.shareFile(contentUri: Uri, name: String) {
    try {
        val share = Intent(Intent.ACTION_SEND)
        // Extract file type
        share.type = contentResolver.getType(contentUri)
        // Grant permissions for receiving intent
        share.flags += Intent.FLAG_GRANT_READ_URI_PERMISSION
        // Flags are combined with +=, which matches a bitwise OR only while each flag is added
        // once.
        share.flags += Intent.FLAG_ACTIVITY_CLEAR_TOP
        // The URI is also set as ClipData so that the read grant reaches the app picked in the
        // chooser, not only the EXTRA_STREAM extra.
        share.setClipData(ClipData(name, arrayOf(share.type), ClipData.Item(contentUri)))
        share.putExtra(Intent.EXTRA_STREAM, contentUri)
        // Any failure, including no app able to receive the intent, is logged and otherwise
        // ignored.
        startActivity(Intent.createChooser(share, name))
    } catch (e: Exception) {
        logger.log(Level.WARNING, "Failed to share file ${e.message}")
    }
}

/**
 * Consumes a [Uri] and writes all bytes to a file
 * If [fileName] is not provided we will generate one
 * with [generateFileName]
 * Errors here are silent and result in a [null] file output
 * Supported file system locations are defined by [createDir()]
 * The written file will be returned as a [File]
 * Return file is nullable
 * NOTE: THIS IS A SUSPENDING BLOCKING OPERATION AND SHOULD BE PROTECTED APPROPRIATELY
 */
internal suspend fun Context.writeToFile(uri: Uri, fileName: String? = null): File? {
    return withContext(Dispatchers.IO) {
        try {
            val time = generateFileName()
            // The generated name holds only UUID hex digits, date digits and hyphens, with no
            // format specifiers, so formatting leaves it unchanged and the timestamp argument is
            // not used.
            val generatedName = String.format(time, System.currentTimeMillis())
            val mimeType = mimeTypeOf(uri)
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
            val inputStream = applicationContext.contentResolver.openInputStream(uri)
            val name = fileName ?: if (extension != null) "$generatedName.$extension" else generatedName
            writeToFile(inputStream, name)
        } catch (e: Exception) {
            logger.log(Level.WARNING, "failed to convert uri to file: ${e.message}")
            null
        }
    }
}

/**
 * Copies all bytes of [inputStream] to [fileOutputStream] and closes both streams
 * Errors here are logged and rethrown to the caller
 * NOTE: THIS IS A SUSPENDING BLOCKING OPERATION AND SHOULD BE PROTECTED APPROPRIATELY
 */
private suspend fun writeToFile(inputStream: InputStream?, fileOutputStream: OutputStream) {
    return withContext(Dispatchers.IO) {
        try {
            inputStream?.run {
                // The whole stream is read into memory with readBytes before anything is written,
                // so memory use grows with the file size.
                val inputStream = if (this is BufferedInputStream) this else BufferedInputStream(this, 8192)
                inputStream.use {
                    fileOutputStream.use { output -> output.write(it.readBytes()) }
                }
                close()
            }
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Failed to write file: ${e.message}")
            throw e
        }
    }
}

/**
 * Creates (if missing) the directory [dir] inside the app's files directory
 * and returns it
 */
internal fun Context.createDir(dir: String = SMI_FILES_DIR): File {
    val dirFolder = File(this.filesDir, dir)
    // The result of mkdir is ignored; it also returns false when the directory already exists.
    dirFolder.mkdir()
    return dirFolder
}

/**
 * Silently generates a new [Uri] to write files
 * Will return a null for the failure case
 */
internal suspend fun Context.createFileUri(
    fileName: String = generateFileName(),
    ext: String = FILE_EXTENSION
): Uri? {
    return withContext(Dispatchers.IO) {
        try {
            val mediaDir = createDir()
            val mediaFile = File(mediaDir, "$fileName.$ext")
            // No file is created here; the URI names a path inside the SMI directory for a later
            // writer.
            getContentUri(mediaFile)
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Failed to create new photo URI: ${e.message}")
            null
        }
    }
}

/**
 * Generates a file name from a random UUID
 * and the current timestamp
 */
private fun generateFileName(): String {
    val uuid = UUID.randomUUID()
    val timeFormatter = SimpleDateFormat(
        DATE_FORMAT, Locale.getDefault()
    )
    // The result is a 36-character UUID, a hyphen and a 23-character timestamp, 60 characters in
    // all.
    return "$uuid-${timeFormatter.format(Date().time)}"
}

/**
 * Generates a [File] share-able [Uri]
 */
internal fun Context.getContentUri(file: File?): Uri? =
    try {
        file?.let {
            FileProvider.getUriForFile(
                this,
                "${applicationContext.packageName}.$FILE_PROVIDER",
                it
            )
        }
    } catch (e: Exception) {
        logger.log(Level.WARNING, "Failed to get content URI: ${e.message}")
        null
    }

/**
 * Extracts the mimetype of an SMI [Uri]
 */
internal fun Context.mimeTypeOf(uri: Uri) = applicationContext.contentResolver.getType(uri)

/**
 * Saves [file] to a user facing location on the device.
 * Images go to Pictures, other files to Downloads.
 */
internal suspend fun Context.saveMedia(file: File): Uri? {
    return withContext(Dispatchers.IO) {
        try {
            FileUtil.createDirectory(this@saveMedia)

            val mimeType = FileUtil.getMimeType(file)
            // A null MIME type counts as a non-image, so the file goes to Downloads.
            val isImage = mimeType?.startsWith("image/") ?: false

            val directory = if (isImage) {
                Environment.DIRECTORY_PICTURES
            } else {
                Environment.DIRECTORY_DOWNLOADS
            }

            // MediaStore.Downloads and RELATIVE_PATH exist only from API 29, so older devices
            // write straight into the public directory instead.
            BuildUtil.ifBuildAtLeast(Build.VERSION_CODES.Q, {
                val resolver = contentResolver
                resolver?.let {
                    val contentUri = if (isImage) {
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    } else {
                        MediaStore.Downloads.EXTERNAL_CONTENT_URI
                    }

                    val contentValues = ContentValues().apply {
                        // The extension is dropped because MediaStore derives it from MIME_TYPE.
                        put(MediaStore.Images.Media.DISPLAY_NAME, file.nameWithoutExtension)
                        put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                        put(MediaStore.Images.Media.RELATIVE_PATH, directory)
                    }

                    val outputUri = resolver.insert(contentUri, contentValues)
                    outputUri?.run {
                        resolver.openOutputStream(this)?.let {
                            writeToFile(file.inputStream(), it)
                        }
                        return@ifBuildAtLeast this
                    }
                }
                // Reached when there is no resolver or insert returns null.
                return@ifBuildAtLeast null
            }) {
                val storePath = Environment.getExternalStoragePublicDirectory(directory)
                val newFileName = file.name
                // A file of the same name already in the public directory is overwritten.
                val newFile = File(storePath, newFileName)
                writeToFile(file.inputStream(), FileOutputStream(newFile))
                return@ifBuildAtLeast Uri.fromFile(newFile)
            }
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Save media failed: ${e.message}")
            null
        }
    }
}
