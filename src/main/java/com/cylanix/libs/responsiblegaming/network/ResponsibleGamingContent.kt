package com.cylanix.libs.responsiblegaming.network

import account.model.User
import app.camera.BindingHelper
import com.cylanix.coremodules.webview.plugins.Capability
import com.google.gson.Gson
import java.io.File
import java.util.zip.ZipInputStream

/**
 * Small helpers that the plugins and asset loaders share: matching a bridge message against a
 * capability, unpacking a bundled zip, and reading the account service's user.
 */
object ResponsibleGamingContent {
    /** A message matches when its topic is the capability's and its method one of the capability's. */
    @JvmStatic
    fun matchesCapability(capability: Capability, topic: String, method: String): Boolean =
        capability.topic == topic && method in capability.methods

    @JvmStatic
    fun isCapabilityAllowed(capability: Capability, topic: String, method: String): Boolean =
        matchesCapability(capability, topic, method)

    /** The PX SDK's hidden string table (the stand-in BindingHelper hands each index back). */
    @JvmStatic
    fun text(index: Int): String = BindingHelper.text(index)

    /** Writes every entry of [zipFile] under the folder [destination], creating folders as needed. */
    @JvmStatic
    fun unzip(zipFile: File, destination: String) {
        val root = File(destination)
        ZipInputStream(zipFile.inputStream().buffered()).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val target = File(root, entry.name)
                if (entry.isDirectory) {
                    target.mkdirs()
                } else {
                    target.parentFile?.mkdirs()
                    target.outputStream().use { zip.copyTo(it) }
                }
                zip.closeEntry()
                entry = zip.nextEntry
            }
        }
    }

    /** The user of a users/current body; null for a missing body. */
    @JvmStatic
    fun parseUser(json: String?): User? = json?.let { Gson().fromJson(it, User::class.java) }
}
