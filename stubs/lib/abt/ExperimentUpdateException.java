package abt;

/**
 * Stand-in for failure to update A/B experiments (library internals that no served
 * package gives): only the members that app/color's handlers call; no job runs them.
 */
public class ExperimentUpdateException extends Exception {
}
