/*
 * Raises an input to a fixed power, treating negative inputs as zero so the result is always real.
 */
package app.color;

public final class GammaTransfer implements TransferFunction {
    public final double gamma;

    public GammaTransfer(double gamma) {
        this.gamma = gamma;
    }

    @Override
    public final double applyCurve(double d2) {
        return Math.pow(d2 < 0.0 ? 0.0 : d2, gamma);
    }
}
