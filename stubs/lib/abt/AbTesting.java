package abt;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for A/B testing interop of remote config (library internals that no served
 * package gives): only the members that app/color's handlers call; no job runs them.
 */
public class AbTesting {
    /**
     * Does nothing and never throws here, unlike Firebase's A/B testing.
     */
    public void replaceExperiments(List<Map<String, String>> experiments) throws ExperimentUpdateException {
    }
}
