package unnamed

/** Helpers for the results a [SuspendLambda] is resumed with. */
object Results {
    /** Rethrows the exception of a failed [Result]; any other value passes. */
    fun throwOnFailure(result: Any?) {
        if (result is Result<*>) result.getOrThrow()
    }
}
