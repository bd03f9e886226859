/*
 * Writes a DBTicketModel into the ObjectBox store. put spreads the entity's fields over three
 * chained collect calls on the native cursor: the first opens the record, the middle one adds more
 * values, and the last completes it and returns the id. Property ids are read once from
 * DBTicketModel_ when the class loads.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class DBTicketModelCursor extends Cursor<DBTicketModel> {
    private final static DBTicketModel_.DBTicketModelIdGetter __ID_GETTER = DBTicketModel_.__ID_GETTER;
    private final static int __ID_escCmd = DBTicketModel_.escCmd.id;
    private final static int __ID_deviceType = DBTicketModel_.deviceType.id;
    private final static int __ID_ticketUuid = DBTicketModel_.ticketUuid.id;
    private final static int __ID_ticketType = DBTicketModel_.ticketType.id;
    private final static int __ID_printCount = DBTicketModel_.printCount.id;
    private final static int __ID_systemTime = DBTicketModel_.systemTime.id;
    private final static int __ID_actionId = DBTicketModel_.actionId.id;
    private final static int __ID_infoIds = DBTicketModel_.infoIds.id;
    private final static int __ID_fromAppSn = DBTicketModel_.fromAppSn.id;
    private final static int __ID_fromId = DBTicketModel_.fromId.id;
    private final static int __ID_state = DBTicketModel_.state.id;
    private final static int __ID_rspState = DBTicketModel_.rspState.id;

    public DBTicketModelCursor(Transaction transaction, long rawCursor, BoxStore boxStore) {
        super(transaction, rawCursor, DBTicketModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DBTicketModel entity) {
        return __ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DBTicketModel entity) {
        String escCmd = entity.getEscCmd();
        // A null string is sent with property id 0, which makes the collect call skip that slot.
        // escCmd cannot be null here, because its getter replaces null with an empty string.
        int __id1 = escCmd != null ? __ID_escCmd : 0;
        String ticketUuid = entity.getTicketUuid();
        int __id3 = ticketUuid != null ? __ID_ticketUuid : 0;
        String ticketType = entity.getTicketType();
        int __id4 = ticketType != null ? __ID_ticketType : 0;
        String infoIds = entity.getInfoIds();
        int __id9 = infoIds != null ? __ID_infoIds : 0;

        // PUT_FLAG_FIRST must be on the first call of the chain. Its id argument is 0 because the
        // real entity id is supplied only with the completing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, escCmd, __id3, ticketUuid, __id4, ticketType, __id9, infoIds);

        String fromAppSn = entity.getFromAppSn();
        int __id10 = fromAppSn != null ? __ID_fromAppSn : 0;

        // The middle call, with flags 0, carries fromAppSn, the three long fields and three int
        // fields. Unused slots are padded with id 0.
        collect313311(cursor, 0, 0,
                __id10, fromAppSn, 0, null, 0, null, 0, null,
                __ID_systemTime, entity.getSystemTime(), __ID_actionId, entity.getActionId(), __ID_fromId, entity.getFromId(),
                __ID_deviceType, entity.getDeviceType(), __ID_printCount, entity.getPrintCount(), __ID_state, entity.getState(),
                0, 0, 0, 0);

        // PUT_FLAG_COMPLETE ends the chain. With an entity id of 0 the store assigns a new id, and
        // otherwise the existing record is overwritten; either way the result is written back to
        // the entity.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_rspState, entity.getRspState(), 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Builds this cursor when the store opens a DBTicketModel cursor in a transaction.
     * DBTicketModel_ hands it out as the cursor factory.
     */
    @Internal

    static final class Factory implements CursorFactory<DBTicketModel> {
        @Override
        public Cursor<DBTicketModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DBTicketModelCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
