package com.salesforce.android.smi.core

/** Values substituted into a templated link's path and query. */
fun interface TemplatedUrlValuesProvider {
    suspend fun setValues(input: Map<String, String?>): Map<String, String?>
}
