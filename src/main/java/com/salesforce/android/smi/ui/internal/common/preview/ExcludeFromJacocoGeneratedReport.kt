package com.salesforce.android.smi.ui.internal.common.preview

/** Marks a preview or other code that coverage reports leave out (JaCoCo skips members whose annotation names "Generated"). */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class ExcludeFromJacocoGeneratedReport
