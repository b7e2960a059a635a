/*
 * Supplies the SQL and parameter binding for overwriting a society row chosen by id. bind fills
 * the fourteen SET placeholders in column order, then binds the same id again to the fifteenth
 * placeholder in the WHERE clause. The SET and WHERE values for id are identical, so the matched
 * row keeps its key while every other column is rewritten.
 */
package app.data;

import androidx.room.RoomDatabase;
import app.database.StatementExecutor;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SocietyUpdateAdapter extends StatementExecutor {

    public SocietyUpdateAdapter(RoomDatabase society) {
        super(society, 0);
    }

    @Override
    public String createQuery() {
        // OR ABORT: a constraint violation stops this statement and undoes only its own changes,
        // leaving earlier statements in the same transaction in place. If no row has the given id,
        // the statement changes nothing.
        return "UPDATE OR ABORT `society` SET `id` = ?,`callContact` = ?,`churchCode` = ?,`dateEstablished` = ?,`email` = ?,`foundationStone` = ?,`gpsAddress` = ?,`latitude` = ?,`longitude` = ?,`region` = ?,`societyName` = ?,`town` = ?,`distanceToMe` = ?,`durationToMe` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Object o) {
        Society society = (Society) o;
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
        // Always bound as a number, because the field is a primitive.
        supportSQLiteStatement.bindDouble(13, society.distanceToMe);
        String durationToMe = society.durationToMe;
        if (durationToMe == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindString(14, durationToMe);
        }
        // Reuses the id read at the start, so WHERE targets the same id that SET writes. A null id
        // binds NULL here, and because id = NULL is never true in SQL, no row is updated.
        if (id == null) {
            supportSQLiteStatement.bindNull(15);
        } else {
            supportSQLiteStatement.bindString(15, id);
        }
    }
}
