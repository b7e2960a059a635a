package outcome;

/** Stand-in for a library's task outcome; nothing is read from it. */
public class Outcome {
}
