package com.salesforce.android.smi.database.room.migration

import androidx.room.migration.AutoMigrationSpec

/** The spec of the automatic migration 11 to 12; it needs no step of its own after the generated one. */
internal class Migration11to12 : AutoMigrationSpec
