package unnamed;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;

import org.reactivestreams.Subscriber;

/**
 * LoadMoreHelper.onBackpressureBuffer's stream: the source's items delivered on scheduler through
 * RxJava's observeOn (delayError, bufferSize). Every other member goes to the source helper, as in
 * SubscribeOnStream.
 */
public class ObserveOnStream extends SubscribeOnStream {
    public final boolean delayError;
    public final int bufferSize;

    public ObserveOnStream(LoadMoreHelper source, Scheduler scheduler, boolean delayError, int bufferSize) {
        super(source, scheduler);
        this.delayError = delayError;
        this.bufferSize = bufferSize;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void subscribeActual(Subscriber observer) {
        Flowable.fromPublisher(source::subscribeObserver).observeOn(scheduler, delayError, bufferSize).subscribe(observer);
    }
}
