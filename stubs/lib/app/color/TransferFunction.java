package app.color;

/** Stand-in for the colour-space transfer function that the merged handlers in app.color implement. */
public interface TransferFunction {
    double applyCurve(double x);
}
