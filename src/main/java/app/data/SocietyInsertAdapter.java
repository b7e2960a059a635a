/*
 * Supplies the SQL and parameter binding that the statement executor needs to insert or replace
 * one Society row. createQuery names all fourteen columns in the same order as the Society
 * constructor. bind fills the placeholders with the record's values in that order, so a column
 * added to one must be added at the same position in the other, or values land in the wrong
 * columns.
 */
package app.data;

import androidx.room.RoomDatabase;
import app.database.StatementExecutor;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SocietyInsertAdapter extends StatementExecutor {

    public SocietyInsertAdapter(RoomDatabase society) {
        super(society, 1);
    }

    @Override
    public String createQuery() {
        // OR REPLACE: when the new row would break a uniqueness constraint, SQLite deletes the
        // conflicting row and then inserts this one, so a save acts as an upsert.
        return "INSERT OR REPLACE INTO `society` (`id`,`callContact`,`churchCode`,`dateEstablished`,`email`,`foundationStone`,`gpsAddress`,`latitude`,`longitude`,`region`,`societyName`,`town`,`distanceToMe`,`durationToMe`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Object o) {
        Society society = (Society) o;
        // Each nullable field binds SQL NULL explicitly instead of passing null to bindString.
        String id = society.id;
        if (id == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, id);
        }
        String callContact = society.callContact;
        if (callContact == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, callContact);
        }
        String churchCode = society.churchCode;
        if (churchCode == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, churchCode);
        }
        String dateEstablished = society.dateEstablished;
        if (dateEstablished == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, dateEstablished);
        }
        String email = society.email;
        if (email == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, email);
        }
        String foundationStone = society.foundationStone;
        if (foundationStone == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, foundationStone);
        }
        String gpsAddress = society.gpsAddress;
        if (gpsAddress == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, gpsAddress);
        }
        String latitude = society.latitude;
        if (latitude == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, latitude);
        }
        String longitude = society.longitude;
        if (longitude == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, longitude);
        }
        String region = society.region;
        if (region == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, region);
        }
        String societyName = society.societyName;
        if (societyName == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, societyName);
        }
        String town = society.town;
        if (town == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, town);
        }
        // distanceToMe is a primitive double, so it is always bound as a number and never as NULL.
        supportSQLiteStatement.bindDouble(13, society.distanceToMe);
        String duration = society.durationToMe;
        if (duration == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindString(14, duration);
        }
    }
}
