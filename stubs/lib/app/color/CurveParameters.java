package app.color;

/** Stand-in for the colour-space transfer parameters read by the curves of the app.color handlers. */
public class CurveParameters {
    public double a, b, c, d, e, f, g;
}
