package unnamed;

/** Shortens a stack trace before it is reported. */
public interface StackTraceTrimmer {
    StackTraceElement[] collapseRepeatedFrames(StackTraceElement[] stackTrace);
}
