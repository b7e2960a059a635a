package colors;

import app.color.BaseColorSpace;

/** Stand-in for Compose's Color(x, y, z, a, colorSpace) packing; no job runs it. */
public final class ColorPacking {
    private ColorPacking() {
    }

    /** Plain packing: x's bits high, the space id low (Compose packs half-floats). */
    public static long pack(float x, float y, float z, float a, BaseColorSpace space) {
        return ((long) Float.floatToRawIntBits(x) << 32) | space.id;
    }
}
