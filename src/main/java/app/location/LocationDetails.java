/*
 * Immutable value holding a latitude and a longitude as strings, equal when both fields match.
 * hashCode combines the two String hashes as latitude hash * 31 + longitude hash, so equal values
 * hash alike. toString prints both fields.
 */
package app.location;

/**
 * Latitude/longitude pair of a device location.
 */
public final class LocationDetails {
    public final String latitude;
    public final String longitude;

    public LocationDetails(String latitude, String longitude) {
        id.j_2.f("latitude", latitude);
        id.j_2.f("longitude", longitude);

        this.latitude = latitude;
        this.longitude = longitude;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LocationDetails)) {
            return false;
        } else {
            LocationDetails details = (LocationDetails)other;
            if (!id.j_2.a(this.latitude, details.latitude)) {
                return false;
            } else {
                return id.j_2.a(this.longitude, details.longitude);
            }
        }
    }

    /**
     * Both fields are set once in the constructor, so the hash stays stable for the object's life.
     */
    public int hashCode() {
        int latitudeHash = this.latitude.hashCode();
        int longitudeHash = this.longitude.hashCode();
        return latitudeHash * 31 + longitudeHash;
    }

    public String toString() {
        return "LocationDetails(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
