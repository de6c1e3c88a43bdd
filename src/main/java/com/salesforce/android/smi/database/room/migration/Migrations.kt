package com.salesforce.android.smi.database.room.migration

import android.content.Context
import androidx.room.migration.Migration
import com.salesforce.android.smi.common.internal.util.SingletonHolder

/**
 * The hand-written migrations of the core database, added beside its automatic ones. The tree holds none of
 * them (steps 2 to 3, 7 to 8, 12 to 13 and 13 to 14), so a file older than those is dropped and made anew.
 */
internal class Migrations private constructor() {
    val allMigrations: Array<Migration> = emptyArray()

    companion object : SingletonHolder<Migrations, Context>({ Migrations() })
}
