package app.data;

import database.RoomDatabase;
import app.database.StatementExecutor;
import sqlite.SupportSQLiteStatement;

/**
 * Binds positions 1 to 14 exactly as SocietyInsertAdapter does, plus the id again for the WHERE
 * clause. A column change belongs in both adapters.
 */
public final class SocietyUpdateAdapter extends StatementExecutor {

    public SocietyUpdateAdapter(RoomDatabase society) {
        super(society, 0);
    }

    @Override
    public String createQuery() {
        // Fifteen placeholders: 1 to 14 set the columns, and 15 is the WHERE id. OR ABORT makes a
        // constraint failure abort this statement and undo its changes.
        return "UPDATE OR ABORT `society` SET `id` = ?,`callContact` = ?,`churchCode` = ?,`dateEstablished` = ?,`email` = ?,`foundationStone` = ?,`gpsAddress` = ?,`latitude` = ?,`longitude` = ?,`region` = ?,`societyName` = ?,`town` = ?,`distanceToMe` = ?,`durationToMe` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Object o) {
        Society society = (Society) o;
        // id is bound at positions 1 and 15 from the same value. So this statement rewrites the
        // row already holding that id and cannot move a row to a new id.
        String id = society.id;
        if (id == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(id, 1);
        }
        String callContact = society.callContact;
        if (callContact == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(callContact, 2);
        }
        String churchCode = society.churchCode;
        if (churchCode == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(churchCode, 3);
        }
        String dateEstablished = society.dateEstablished;
        if (dateEstablished == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(dateEstablished, 4);
        }
        String email = society.email;
        if (email == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(email, 5);
        }
        String foundationStone = society.foundationStone;
        if (foundationStone == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(foundationStone, 6);
        }
        String gpsAddress = society.gpsAddress;
        if (gpsAddress == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(gpsAddress, 7);
        }
        String latitude = society.latitude;
        if (latitude == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(latitude, 8);
        }
        String longitude = society.longitude;
        if (longitude == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(longitude, 9);
        }
        String region = society.region;
        if (region == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(region, 10);
        }
        String societyName = society.societyName;
        if (societyName == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(societyName, 11);
        }
        String town = society.town;
        if (town == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(town, 12);
        }
        supportSQLiteStatement.bindDouble(society.distanceToMe, 13);
        String durationToMe = society.durationToMe;
        if (durationToMe == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindString(durationToMe, 14);
        }
        // A null id makes the WHERE clause compare against NULL, which is never true in SQL, so no
        // row is updated.
        if (id == null) {
            supportSQLiteStatement.bindNull(15);
        } else {
            supportSQLiteStatement.bindString(id, 15);
        }
    }
}
