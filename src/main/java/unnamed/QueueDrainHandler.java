/*
 * Delivers events on the given Looper: handleMessage takes pending posts from the queue and passes
 * each one to the EventBus. The draining flag records whether another drain message is pending. It
 * is set after a reschedule and cleared once the queue is found empty or a failure occurs.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

public final class QueueDrainHandler extends Handler {

    public final EventBus consumer;

    public final int maxDurationMs;

    public final PendingPostQueue queue;

    public boolean draining;

    public QueueDrainHandler(EventBus eventBus, Looper looper, int maxDurationMs) {
        super(looper);
        this.consumer = eventBus;
        this.maxDurationMs = maxDurationMs;
        this.queue = new PendingPostQueue();
    }

    // drains the queue for at most maxDurationMs, then posts itself again if work is left
    @Override // android.os.Handler
    public void handleMessage(Message message) {
        try {
            long uptimeMillis = SystemClock.uptimeMillis();
            do {
                PendingPost pendingPost = this.queue.poll();
                if (pendingPost == null) {
                    // Polling again while holding the handler's lock means draining is cleared
                    // only if the queue is still empty at that moment.
                    synchronized (this) {
                        pendingPost = this.queue.poll();
                        if (pendingPost == null) {
                            this.draining = false;
                            return;
                        }
                    }
                }
                this.consumer.post(pendingPost.event);
            } while (SystemClock.uptimeMillis() - uptimeMillis < this.maxDurationMs);
            // Continuing through a fresh message lets the looper handle other messages before
            // draining resumes.
            if (!sendMessage(obtainMessage())) {
                throw new EventBusException("Could not send handler message");
            }
            this.draining = true;
        } catch (Throwable t) {
            // Any failure clears draining before rethrowing.
            this.draining = false;
            throw t;
        }
    }
}
