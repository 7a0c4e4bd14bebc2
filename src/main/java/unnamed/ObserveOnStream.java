package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.work.Operation;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.reactivestreams.Subscriber;

/**
 * LoadMoreHelper.onBackpressureBuffer's stream: the source's items delivered on scheduler through
 * RxJava's observeOn (delayError, bufferSize). Every other member goes to the source helper.
 */
public class ObserveOnStream extends LoadMoreHelper {
    public final LoadMoreHelper source;
    public final Scheduler scheduler;
    public final boolean delayError;
    public final int bufferSize;

    public ObserveOnStream(LoadMoreHelper source, Scheduler scheduler, boolean delayError, int bufferSize) {
        this.source = source;
        this.scheduler = scheduler;
        this.delayError = delayError;
        this.bufferSize = bufferSize;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void subscribeActual(Subscriber observer) {
        Flowable.fromPublisher(source::subscribeObserver).observeOn(scheduler, delayError, bufferSize).subscribe(observer);
    }

    @Override
    public void setIntValue(String str, int value) {
        source.setIntValue(str, value);
    }

    @Override
    public void removeKey(String str) {
        source.removeKey(str);
    }

    @Override
    public void logMessage(int priority, String str) {
        source.logMessage(priority, str);
    }

    @Override
    public void setTag(String str) {
        source.setTag(str);
    }

    @Override
    public void clearTag(String str) {
        source.clearTag(str);
    }

    @Override
    public void putValue(String str, Object obj) {
        source.putValue(str, obj);
    }

    @NonNull
    @Override
    public Operation fromList(@NonNull List list) {
        return source.fromList(list);
    }

    @Override
    public List checkPins(List list, String str) throws SSLPeerUnverifiedException {
        return source.checkPins(list, str);
    }

    @Override
    public View getLoadEndView(BaseViewHolder baseViewHolder) {
        return source.getLoadEndView(baseViewHolder);
    }

    @Override
    public View getLoadFailView(BaseViewHolder baseViewHolder) {
        return source.getLoadFailView(baseViewHolder);
    }

    @Override
    public View getLoadingView(BaseViewHolder baseViewHolder) {
        return source.getLoadingView(baseViewHolder);
    }

    @Override
    public View getLoadCompleteView(BaseViewHolder baseViewHolder) {
        return source.getLoadCompleteView(baseViewHolder);
    }

    @Override
    public View createEmptyView(ViewGroup viewGroup) {
        return source.createEmptyView(viewGroup);
    }

    @Override
    public Object newInstance(Class cls) throws Exception {
        return source.newInstance(cls);
    }
}
