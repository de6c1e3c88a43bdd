/*
 * Binds a client-menu DAO and a list of menus so that a batch write runs later on the
 * SQLiteConnection passed to invoke. Id 0 runs the list insert and every other id runs the save
 * that returns ids.
 */
package com.salesforce.android.smi.database.room.dao;

import java.util.List;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

public final class ClientMenuListDaoTask implements Function1 {
    public final int id;
    public final ClientMenuDao_Impl dao;
    /**
     * A raw List, handed as is to both DAO methods; this class does not inspect it.
     */
    public final List menus;

    public ClientMenuListDaoTask(ClientMenuDao_Impl clientMenuDao_Impl, List list, int id) {
        this.id = id;
        this.dao = clientMenuDao_Impl;
        this.menus = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object top) {
        int outerSwitch = this.id;
        ClientMenuDao_Impl dao = this.dao;
        List menus = this.menus;
        SQLiteConnection connection = (SQLiteConnection) top;
        switch (outerSwitch) {
            case 0:
                return ClientMenuDao_Impl.insertMenuListAction(dao, menus, connection);
            default:
                return ClientMenuDao_Impl.saveMenuListAndReturnIds(dao, menus, connection);
        }
    }
}
