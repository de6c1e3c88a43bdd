package com.salesforce.android.smi.database.room.dao.content.component

import com.salesforce.android.smi.database.room.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseCarousel

/** The queries of the DatabaseCarousel rows; Room's CarouselDao_Impl runs them. */
abstract class CarouselDao : UpsertBaseDao<DatabaseCarousel>() {
}
