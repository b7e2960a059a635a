package app.data;

import database.RoomDatabase;
import app.database.StatementExecutor;
import sqlite.SupportSQLiteStatement;

/**
 * Binds one Society to the statement from createQuery. Positions 1 to 14 must follow the column
 * list there.
 */
public final class SocietyInsertAdapter extends StatementExecutor {

    public SocietyInsertAdapter(RoomDatabase society) {
        super(society, 1);
    }

    @Override
    public String createQuery() {
        // There are fourteen placeholders, numbered 1 to 14 in the listed column order, and bind
        // uses the same numbers. OR REPLACE deletes a conflicting row and inserts this one.
        return "INSERT OR REPLACE INTO `society` (`id`,`callContact`,`churchCode`,`dateEstablished`,`email`,`foundationStone`,`gpsAddress`,`latitude`,`longitude`,`region`,`societyName`,`town`,`distanceToMe`,`durationToMe`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Object o) {
        Society society = (Society) o;
        // Each nullable field binds SQL NULL explicitly instead of passing null to bindString.
        // This bindString takes the value first and the index second.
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
        // A primitive double always binds a value, so there is no NULL branch.
        supportSQLiteStatement.bindDouble(society.distanceToMe, 13);
        String duration = society.durationToMe;
        if (duration == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindString(duration, 14);
        }
    }
}
