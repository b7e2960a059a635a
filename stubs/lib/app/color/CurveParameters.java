package app.color;

/**
 * Stand-in for a colour space's transfer curve parameters (library internals under a shrunk name that no served
 * package gives): only the members that app/color's handlers call; no job runs them.
 */
public class CurveParameters {
    public double a, b, c, d, e, f, g;
}
