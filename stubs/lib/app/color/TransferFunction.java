package app.color;

/**
 * Stand-in for a colour space's transfer function (library internals under a shrunk name that no served
 * package gives): only the members that app/color's handlers call; no job runs them.
 */
public interface TransferFunction {
    double applyCurve(double value);
}
