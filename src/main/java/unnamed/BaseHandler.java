package unnamed;

/** Common type of the handlers (ErrorHandler). */
public interface BaseHandler {
}
