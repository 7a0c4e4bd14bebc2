/*
 * Captures a Throwable's message, class name and trimmed stack trace. It follows the cause chain
 * by building one nested SerializedThrowable per cause.
 */
package unnamed;

public class SerializedThrowable {

  public final String message;
  public final String className;
  public final StackTraceElement[] stackTrace;
  public final SerializedThrowable cause;

  public SerializedThrowable(
      Throwable throwable, StackTraceTrimmer frameFactory) {

    this.message = throwable.getLocalizedMessage();
    this.className = throwable.getClass().getName();
    // Frames pass through the given trimmer, and the same trimmer is reused for every cause.
    this.stackTrace = frameFactory.trim(throwable.getStackTrace());

    Throwable causeThrowable = throwable.getCause();
    if (causeThrowable != null) {
      // Recurses once per cause, so a chain of n causes gives n nested objects, and the last one
      // has a null cause.
      this.cause = new SerializedThrowable(causeThrowable, frameFactory);
    } else {
      this.cause = null;
    }
  }
}
