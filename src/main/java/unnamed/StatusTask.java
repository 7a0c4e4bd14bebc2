package unnamed;

/**
 * A look-up of WorkManager work (its StatusRunnable, whose runInternal is package-private): the
 * subclass's loadWorkSpecs gives the result. It touches the database, so off the main thread.
 */
public abstract class StatusTask {

    public abstract Object loadWorkSpecs();
}
