package unnamed;

/**
 * Cuts a stack trace down to the frames a crash report keeps.
 */
public interface StackTraceTrimmer {
    StackTraceElement[] trim(StackTraceElement[] stackTrace);
}
