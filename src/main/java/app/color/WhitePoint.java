/*
 * Holds an immutable xy chromaticity pair with value equality, and converts it to an XYZ triple
 * scaled so Y is 1.
 */
package app.color;

public final class WhitePoint {
    public final float chromaticityX;
    public final float chromaticityY;

    public WhitePoint(float chromaticityX, float chromaticityY) {
        this.chromaticityX = chromaticityX;
        this.chromaticityY = chromaticityY;
    }

    public final float[] toXyzArray() {
        float[] arr = new float[3];
        // X = x/y and Z = (1 - x - y)/y; e.g. x=0.3127, y=0.3290 gives about (0.9505, 1, 1.0891).
        // A y of 0 yields infinities or NaN rather than an exception.
        arr[0] = this.chromaticityX / this.chromaticityY;
        arr[1] = 1.0f;
        float z = (1.0f - this.chromaticityX) - this.chromaticityY;
        arr[2] = z / this.chromaticityY;
        return arr;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WhitePoint)) {
            return false;
        }
        float chromaticityX = this.chromaticityX;
        float otherX = ((WhitePoint) other).chromaticityX;
        // `Float.compare` counts NaN as equal to NaN and 0.0 as different from -0.0, which agrees
        // with the bit-based `hashCode`.
        return Float.compare(chromaticityX, otherX) == 0 && Float.compare(this.chromaticityY, ((WhitePoint) other).chromaticityY) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.chromaticityY) + (Float.floatToIntBits(this.chromaticityX) * 31);
    }

    @Override
    public final String toString() {
        return "WhitePoint(x=" + this.chromaticityX + ", y=" + this.chromaticityY + ')';
    }
}
