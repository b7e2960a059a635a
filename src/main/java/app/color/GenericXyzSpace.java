/*
 * Describes an XYZ colour space that confines every component to [-2, 2]. Its clamping, packing
 * and conversion methods all pass their inputs through the same `clamp`.
 */
package app.color;

import colors.ColorPacking;

import kotlin.ranges.RangesKt;

public final class GenericXyzSpace extends BaseColorSpace {


    public GenericXyzSpace() {
        super("Generic XYZ", ColorKind.XYZ, 14);
    }

    public static float clamp(float v) {
        float toClamp = v;
        float min = -2.0f;
        float max = 2.0f;
        // For example, 3.5 becomes 2.0, while -0.7 passes through unchanged.
        return RangesKt.coerceIn(toClamp, min, max);
    }

    @Override
    public float[] clampComponents(float[] floats) {
        floats[0] = clamp(floats[0]);
        floats[1] = clamp(floats[1]);
        floats[2] = clamp(floats[2]);
        return floats;
    }

    @Override
    public long packFloats(float r, float g,float b) {
        float v = clamp(r);
        float v2 = clamp(g);
        // Stores the first component's raw float bits in the high 32 bits and the second's in the
        // low 32; the mask stops sign extension of a negative int from overwriting the high half.
        return (((long) Float.floatToRawIntBits(v)) << 32) | (((long) Float.floatToRawIntBits(v2)) & 4294967295L);
    }

    @Override
    public long toTargetSpace(float v, float x,float y, float w, BaseColorSpace colorSpace) {
        float v2 = clamp(v);
        float clamp = clamp(x);
        // Only the first three components are clamped; `w` passes to the packer as given.
        return ColorPacking.pack(v2, clamp, clamp(y), w, colorSpace);
    }

    @Override
    public float getMinComponent(int v) {
        return -2.0f;
    }

    @Override
    public float getMaxComponent(int v) {
        return 2.0f;
    }

    @Override
    public float[] clampValues(float[] floats) {
        floats[0] = clamp(floats[0]);
        floats[1] = clamp(floats[1]);
        floats[2] = clamp(floats[2]);
        return floats;
    }

    @Override
    public final float clampThird(float v, float x,float y) {
        // Only the third argument is clamped and returned.
        return clamp(y);
    }
}
