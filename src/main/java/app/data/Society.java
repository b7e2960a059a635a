/*
 * Value object for one society record: twelve fixed text fields plus a distance and a duration
 * that can be reassigned after construction. The constructor fails fast when any of six required
 * strings is null, so every existing instance has them set, and the copy helper goes through that
 * same constructor. Equality and the string form cover all fourteen fields. Hashing folds them all
 * in, so two instances compare equal only when every field matches.
 */
package app.data;

import util.HashUtil;
import kotlin.jvm.internal.Intrinsics;

public final class Society {
    public final String id;
    public final String callContact;
    public final String churchCode;
    public final String dateEstablished;
    public final String email;
    public final String foundationStone;
    public final String gpsAddress;
    public final String latitude;
    public final String longitude;
    public final String region;
    public final String societyName;
    public final String town;
    /**
     * Not final, yet equals and hashCode both read it, so changing it after an instance has been
     * put into a hash-based collection makes that instance hard to find there.
     */
    public double distanceToMe;
    /**
     * Reassignable like distanceToMe; only the constructor checks it for null.
     */
    public String durationToMe;

    public Society(
            String id,
            String callContact,
            String churchCode,
            String dateEstablished,
            String email,
            String foundationStone,
            String gpsAddress,
            String latitude,
            String longitude,
            String region,
            String societyName,
            String town,
            double distanceToMe,
            String durationToMe
    ) {
        // Each check throws on null, naming the parameter, before any field is assigned, so a
        // failed construction never yields a partly built object. The remaining seven strings may
        // be null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(gpsAddress, "gpsAddress");
        Intrinsics.checkNotNullParameter(latitude, "latitude");
        Intrinsics.checkNotNullParameter(longitude, "longitude");
        Intrinsics.checkNotNullParameter(societyName, "societyName");
        Intrinsics.checkNotNullParameter(durationToMe, "durationToMe");
        this.id = id;
        this.callContact = callContact;
        this.churchCode = churchCode;
        this.dateEstablished = dateEstablished;
        this.email = email;
        this.foundationStone = foundationStone;
        this.gpsAddress = gpsAddress;
        this.latitude = latitude;
        this.longitude = longitude;
        this.region = region;
        this.societyName = societyName;
        this.town = town;
        this.distanceToMe = distanceToMe;
        this.durationToMe = durationToMe;
    }

    /**
     * Takes id, gpsAddress, latitude, longitude and societyName from the arguments, and every
     * other field from s, including its current distance and duration. A null argument is not
     * replaced by the value from s; it fails the checks below instead.
     */
    public static Society copy$default(Society s, String newId, String newGps, String newLat, String newLon, String newName) {
        String id = newId;
        String gps = newGps;
        String lat = newLat;
        String lon = newLon;
        String name = newName;
        String callContact = s.callContact;
        String churchCode = s.churchCode;
        String date = s.dateEstablished;
        String email = s.email;
        String stone = s.foundationStone;
        String region = s.region;
        String town = s.town;
        double dist = s.distanceToMe;
        String duration = s.durationToMe;
        // These checks repeat the constructor's, so a null argument fails here under the same
        // parameter name before the constructor runs.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(gps, "gpsAddress");
        Intrinsics.checkNotNullParameter(lat, "latitude");
        Intrinsics.checkNotNullParameter(lon, "longitude");
        Intrinsics.checkNotNullParameter(name, "societyName");
        Intrinsics.checkNotNullParameter(duration, "durationToMe");
        return new Society(
                id,
                callContact,
                churchCode,
                date,
                email,
                stone,
                gps,
                lat,
                lon,
                region,
                name,
                town,
                dist,
                duration
        );
    }

    /**
     * Compares fields in declaration order and returns false at the first mismatch; two nullable
     * strings that are both null count as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Society)) {
            return false;
        }
        Society that = (Society) other;
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.callContact, that.callContact)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.churchCode, that.churchCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateEstablished, that.dateEstablished)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, that.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.foundationStone, that.foundationStone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gpsAddress, that.gpsAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latitude, that.latitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.longitude, that.longitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.region, that.region)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.societyName, that.societyName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.town, that.town)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, so distances
        // of 0.0 and -0.0 make otherwise identical societies unequal. Only when the distances
        // match does durationToMe decide the result.
        if (!(Double.compare(this.distanceToMe, that.distanceToMe) != 0)) {
            return Intrinsics.areEqual(this.durationToMe, that.durationToMe);
        }
        return false;
    }

    /**
     * Builds the hash with the multiply-by-31 scheme in declaration order, adding 0 for a null
     * nullable string. id and durationToMe are hashed directly and rely on the constructor's null
     * checks.
     */
    @Override
    public int hashCode() {
        int hashCode = id.hashCode() * 31;
        int hashCode2 = 0;
        String callContact = this.callContact;
        int hashCode3 = (hashCode + (callContact == null ? 0 : callContact.hashCode())) * 31;
        String churchCode = this.churchCode;
        int hashCode4 = (hashCode3 + (churchCode == null ? 0 : churchCode.hashCode())) * 31;
        String dateEstablished = this.dateEstablished;
        int hashCode5 = (hashCode4 + (dateEstablished == null ? 0 : dateEstablished.hashCode())) * 31;
        String email = this.email;
        int hashCode6 = (hashCode5 + (email == null ? 0 : email.hashCode())) * 31;
        String foundationStone = this.foundationStone;
        // gpsAddress, latitude and longitude are folded in that order through HashUtil.combine.
        // Each call gets the running hash and 31, instead of the inline null test used for the
        // optional strings.
        int m = HashUtil.combine(longitude, HashUtil.combine(latitude, HashUtil.combine(gpsAddress, (hashCode6 + (foundationStone == null ? 0 : foundationStone.hashCode())) * 31, 31), 31), 31);
        String region = this.region;
        // societyName also goes through HashUtil.combine; town then adds its hash, or 0 when it is
        // null.
        int hashCode7 = (HashUtil.combine(societyName, (m + (region == null ? 0 : region.hashCode())) * 31, 31) + (town != null ? town.hashCode() : hashCode2)) * 31;
        // The double is reduced to an int by XOR-ing the high and low 32 bits of its bit pattern;
        // for 1.0 the bits are 0x3FF0000000000000, which gives 0x3FF00000.
        long doubleToLongBits = Double.doubleToLongBits(distanceToMe);
        return this.durationToMe.hashCode() + ((hashCode7 + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31);
    }

    @Override
    public String toString() {
        double dist = distanceToMe;
        String duration = durationToMe;
        return "Society(" +
                "id=" + id + ", " +
                "callContact=" + callContact + ", " +
                "churchCode=" + churchCode + ", " +
                "dateEstablished=" + dateEstablished + ", " +
                "email=" + email + ", " +
                "foundationStone=" + foundationStone + ", " +
                "gpsAddress=" + gpsAddress + ", " +
                "latitude=" + latitude + ", " +
                "longitude=" + longitude + ", " +
                "region=" + region + ", " +
                "societyName=" + societyName + ", " +
                "town=" + town + ", " +
                "distanceToMe=" + dist + ", " +
                "durationToMe=" + duration +
                ")";
    }
}
