package com.cylanix.libs.geolocationsdk.logging

import com.cylanix.libs.geolocationsdk.config.AppConfig
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Device identifier persisted to a file in the app's files directory
class DeviceID(
    val appConfig: AppConfig,
) : IAttributeProvider {
    private val filename = "UUID"
    private var identifier: String? = null
    internal val ID get() = identifier
    /**
     * init returns before the file is read, so ID and getAttributes can give null until the IO
     * coroutine finishes.
     */
    init {
        // Load or create the id off the main thread
        CoroutineScope(Dispatchers.IO).launch {

            // Read existing id if one exists
            val file = File(appConfig.context.filesDir, filename)
            // An existing file's text is reused, so the id persists across launches.
            if (file.exists()) {
                identifier = file.readText()
            }

            // Create and persist new id if one does not exist
            if (identifier == null) {
                identifier = UUID.randomUUID().toString()
                file.writeText(identifier as String)
            }
        }
    }

    override fun getAttributes(): Map<String, String?> {
        return  mapOf("id" to this.ID)
    }
}
