/*
 * Implementation of Delegate that declares no members of its own.
 */
package unnamed;

public class WorkerDelegate implements Delegate {
}
