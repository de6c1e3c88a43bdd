/*
 * Wraps a participant DAO call as a Function1 over an SQLiteConnection. invoke picks
 * deleteWithConnection, updateWithConnection or insertWithConnection on ParticipantDao_Impl from
 * the stored code. It passes the stored DAO and participant plus the supplied connection.
 */
package com.salesforce.android.smi.database.room.dao;

import androidx.sqlite.SQLiteConnection;

import com.salesforce.android.smi.database.room.model.DatabaseParticipant;

import kotlin.jvm.functions.Function1;

/* Runs one of the DAO's connection-bound operations, chosen by operation. */
public final class ParticipantDaoFunction implements Function1 {
    /**
     * Code mapping: 0 is deleteWithConnection, 1 is updateWithConnection, and all other values,
     * such as 2, go to insertWithConnection.
     */
    public final int operation;
    public final ParticipantDao_Impl dao;
    public final DatabaseParticipant participant;

    public ParticipantDaoFunction(ParticipantDao_Impl participantDao_Impl, DatabaseParticipant databaseParticipant, int i) {
        this.operation = i;
        this.dao = participantDao_Impl;
        this.participant = databaseParticipant;
    }

    /**
     * The locals in the first two branches only copy fields. Every branch passes the same DAO and
     * participant, and the delegate's return value is returned as is.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.operation) {
            case 0:
                DatabaseParticipant databaseParticipant = this.participant;
                ParticipantDao_Impl participantDao_Impl = this.dao;
                return ParticipantDao_Impl.deleteWithConnection(participantDao_Impl, databaseParticipant, (SQLiteConnection) obj);
            case 1:
                DatabaseParticipant databaseParticipant2 = this.participant;
                ParticipantDao_Impl participantDao_Impl2 = this.dao;
                return ParticipantDao_Impl.updateWithConnection(participantDao_Impl2, databaseParticipant2, (SQLiteConnection) obj);
            default:
                return ParticipantDao_Impl.insertWithConnection(this.dao, this.participant, (SQLiteConnection) obj);
        }
    }
}
