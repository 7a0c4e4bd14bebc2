/*
 * Coroutine disposal handle that removes its runnable from the scheduler's handler queue, which
 * cancels any pending post of it that has not yet run.
 */
package unnamed;

public final class RemoveCallbackTask implements kotlinx.coroutines.DisposableHandle {
    public final HandlerScheduler host;
    public final Runnable callback;

    public RemoveCallbackTask(HandlerScheduler scheduler, Runnable runnable) {
        this.host = scheduler;
        this.callback = runnable;
    }

    @Override
    public final void dispose() {
        host.handler.removeCallbacks(callback);
    }
}
