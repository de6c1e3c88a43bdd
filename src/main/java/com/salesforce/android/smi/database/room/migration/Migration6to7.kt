package com.salesforce.android.smi.database.room.migration

import androidx.room.migration.AutoMigrationSpec

/** The spec of the automatic migration 6 to 7; it needs no step of its own after the generated one. */
internal class Migration6to7 : AutoMigrationSpec
