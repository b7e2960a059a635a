package app.color;

/** Stand-in for Compose's ColorModel; no job runs it. */
public enum ColorKind { XYZ }
