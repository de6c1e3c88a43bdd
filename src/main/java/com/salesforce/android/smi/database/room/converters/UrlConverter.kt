package com.salesforce.android.smi.database.room.converters

import android.net.Uri
import androidx.room.TypeConverter

/** Stores a URI as its text. */
internal object UrlConverter {
    @JvmStatic
    @TypeConverter
    fun uriToString(uri: Uri?): String? = uri?.toString()

    @JvmStatic
    @TypeConverter
    fun stringToAndroidUri(value: String?): Uri? = value?.let(Uri::parse)
}
