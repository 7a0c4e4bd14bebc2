package unnamed

/** An interface defining an error handler. */
public interface ErrorHandler : BaseHandler {
  public fun handleThrowable(throwable: Throwable): Boolean
}
