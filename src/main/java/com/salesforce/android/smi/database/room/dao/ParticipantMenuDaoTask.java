/*
 * Binds a client-menu DAO and one DatabaseParticipantMenu so that a single write runs later on the
 * SQLiteConnection passed to invoke. Id 0 updates, 1 saves, 2 deletes, and every other id inserts
 * the menu. It shares ClientMenuDao_Impl with ClientMenuListDaoTask, which handles whole lists
 * instead of one menu.
 */
package com.salesforce.android.smi.database.room.dao;

import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseParticipantMenu;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

public final class ParticipantMenuDaoTask implements Function1 {
    public final int id;
    public final ClientMenuDao_Impl dao;
    public final DatabaseParticipantMenu menu;

    public ParticipantMenuDaoTask(ClientMenuDao_Impl clientMenuDao_Impl, DatabaseParticipantMenu databaseParticipantMenu, int id) {
        this.id = id;
        this.dao = clientMenuDao_Impl;
        this.menu = databaseParticipantMenu;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object top) {
        int outerSwitch = this.id;
        ClientMenuDao_Impl dao = this.dao;
        DatabaseParticipantMenu menu = this.menu;
        // The cast precedes the switch, so every id requires a SQLiteConnection argument.
        SQLiteConnection connection = (SQLiteConnection) top;
        switch (outerSwitch) {
            case 0:
                return ClientMenuDao_Impl.updateMenuAction(dao, menu, connection);
            case 1:
                return ClientMenuDao_Impl.saveMenuAction(dao, menu, connection);
            case 2:
                return ClientMenuDao_Impl.deleteMenuAction(dao, menu, connection);
            default:
                return ClientMenuDao_Impl.insertMenuAction(dao, menu, connection);
        }
    }
}
