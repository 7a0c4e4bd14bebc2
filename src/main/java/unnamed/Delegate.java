package unnamed;

/** The interface WorkerDelegate implements; it declares nothing. */
public interface Delegate {
}
