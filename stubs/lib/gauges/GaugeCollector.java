package gauges;

import java.util.ArrayList;
import java.util.List;

import logging.PerfLogger;
import metrics.GaugeReading;

/**
 * Stand-in for a Firebase Performance gauge collector, which no registry here serves: the members
 * that app.ui.render.ActionRunnable kind 4 calls.
 */
public class GaugeCollector {
    public static final PerfLogger logger = new PerfLogger();
    public final List<GaugeReading> readings = new ArrayList<>();

    public GaugeReading collectReading(xa.i_2 timer) {
        return new GaugeReading();
    }
}
