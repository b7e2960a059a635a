package app.color;

/** Stand-in for Compose's ColorSpace, with the members GenericXyzSpace overrides; no job runs it. */
public abstract class BaseColorSpace {
    public final String name;
    public final ColorKind kind;
    public final int id;

    /**
     * No checks here, unlike Compose's ColorSpace, which rejects an empty name or an id outside -1
     * to 63.
     */
    public BaseColorSpace(String name, ColorKind kind, int id) {
        this.name = name;
        this.kind = kind;
        this.id = id;
    }

    public abstract float[] clampComponents(float[] v);

    public abstract long packFloats(float x, float y, float z);

    public abstract long toTargetSpace(float x, float y, float z, float a, BaseColorSpace space);

    public abstract float getMinComponent(int component);

    public abstract float getMaxComponent(int component);

    public abstract float[] clampValues(float[] v);

    public abstract float clampThird(float x, float y, float z);
}
