package com.salesforce.android.smi.database.room

/** Loads the native libraries that the databases need before any is opened. */
internal object LoadSystemLibrary {
    fun sqlCipher() = System.loadLibrary("sqlcipher")
}
