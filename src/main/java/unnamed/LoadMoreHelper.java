/*
 * Gathers unrelated abstract hooks under one base type: a load-more footer whose four state views
 * subclasses supply, a check that a class can be allocated without a constructor, WorkManager
 * enqueueing through fromList, and RxJava-style stream wrapping around subscribeActual.
 * bindLoadMoreStatus shows one footer view for each known state through setViewVisible.
 * subscribeObserver is the entry point that calls subscribeActual, while subscribeOn and
 * onBackpressureBuffer wrap this object in another stream type.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.work.Operation;
import androidx.work.WorkRequest;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.jvm.internal.Intrinsics;

import org.reactivestreams.Subscriber;

@SuppressLint("AddedAbstractMethod")
public abstract class LoadMoreHelper {
	public abstract void setIntValue(String str, int value);

	public abstract void removeKey(String str);

	public abstract void logMessage(int priority, String str);

	public abstract void setTag(String str);

	public abstract void clearTag(String str);

	public abstract void putValue(String str, Object obj);

	@NonNull
	public abstract Operation fromList(@NonNull List list);

	public abstract void subscribeActual(Subscriber observer);

	public static void throwIfNotInstantiable(Class cls) {
		String message = checkInstantiable(cls);
		if (message != null) {
			throw new AssertionError("UnsafeAllocator is used for non-instantiable type: " + message);
		}
	}

	/**
	 * Returns null when the class can be instantiated, and otherwise a message naming it.
	 * Interfaces are checked before abstract classes because interface modifiers also carry the
	 * abstract flag, so an interface never gets the abstract-class message.
	 */
	public static String checkInstantiable(Class cls) {
		int modifiers = cls.getModifiers();
		if (Modifier.isInterface(modifiers)) {
			return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " + cls.getName();
		}
		if (Modifier.isAbstract(modifiers)) {
			return "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: " + cls.getName();
		}
		return null;
	}

	public static LoadMoreHelper instance;

	public void bindLoadMoreStatus(@NonNull BaseViewHolder baseViewHolder, int status) {
		Intrinsics.checkNotNull(baseViewHolder, "holder");
		Intrinsics.checkNotNull(status, "loadMoreStatus");
		// Status is 1-based: 0 fails with a NullPointerException from throw null, 1 shows the
		// loading view, 2 the complete view, 3 the fail view and 4 the end view, and any other
		// value changes nothing. For example, status 3 maps to case 2 and leaves only the fail
		// view visible.
		if (status == 0) {
			throw null;
		}
		switch (status - 1) {
			case 0:
				setViewVisible(getLoadCompleteView(baseViewHolder), false);
				setViewVisible(getLoadingView(baseViewHolder), true);
				setViewVisible(getLoadFailView(baseViewHolder), false);
				setViewVisible(getLoadEndView(baseViewHolder), false);
				return;
			case 1:
				setViewVisible(getLoadCompleteView(baseViewHolder), true);
				setViewVisible(getLoadingView(baseViewHolder), false);
				setViewVisible(getLoadFailView(baseViewHolder), false);
				setViewVisible(getLoadEndView(baseViewHolder), false);
				return;
			case 2:
				setViewVisible(getLoadCompleteView(baseViewHolder), false);
				setViewVisible(getLoadingView(baseViewHolder), false);
				setViewVisible(getLoadFailView(baseViewHolder), true);
				setViewVisible(getLoadEndView(baseViewHolder), false);
				return;
			case 3:
				setViewVisible(getLoadCompleteView(baseViewHolder), false);
				setViewVisible(getLoadingView(baseViewHolder), false);
				setViewVisible(getLoadFailView(baseViewHolder), false);
				setViewVisible(getLoadEndView(baseViewHolder), true);
				return;
			default:
				return;
		}
	}

	public void setViewVisible(View view, boolean visible) {
		// GONE is used rather than INVISIBLE, so hidden footer views take no layout space.
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public abstract List checkPins(List list, String str) throws SSLPeerUnverifiedException;

	public abstract View getLoadEndView(BaseViewHolder baseViewHolder);

	public abstract View getLoadFailView(BaseViewHolder baseViewHolder);

	public abstract View getLoadingView(BaseViewHolder baseViewHolder);

	public abstract View getLoadCompleteView(BaseViewHolder baseViewHolder);

	public abstract View createEmptyView(ViewGroup viewGroup);

	public abstract Object newInstance(Class cls) throws Exception;

	@NonNull
	public Operation subscribe(@NonNull WorkRequest task) {
		// A single request is wrapped in a one-element list so that enqueueing shares the fromList
		// path.
		return fromList(Collections.singletonList(task));
	}

	public LoadMoreHelper onBackpressureBuffer(Scheduler scheduler) {
		// The buffer size comes from Flowable's global default and is checked to be positive
		// before wrapping.
		int bufferSize = Flowable.bufferSize();
		if (bufferSize > 0) {
			return new ObserveOnStream(this, scheduler, false, bufferSize);
		}
		throw new IllegalArgumentException("bufferSize > 0 required but it was " + bufferSize);
	}

	/**
	 * Only NullPointerException leaves this method. Any other non-fatal throwable is first
	 * reported to RxJavaPlugins.onError and then kept as the cause of a new NullPointerException.
	 */
	public void subscribeObserver(Subscriber observer) {
		Objects.requireNonNull(observer, "observer is null");
		try {
			subscribeActual(observer);
		} catch (NullPointerException npe) {
			// A NullPointerException from subscribeActual is rethrown unchanged, without being
			// reported.
			throw npe;
		} catch (Throwable error) {
			// Fatal errors such as VirtualMachineError are rethrown here and are neither reported
			// nor wrapped.
			Exceptions.throwIfFatal(error);
			RxJavaPlugins.onError(error);
			NullPointerException nullPointerException = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
			nullPointerException.initCause(error);
			throw nullPointerException;
		}
	}

	public LoadMoreHelper subscribeOn(Scheduler scheduler) {
		// A null scheduler fails right away, before any stream is created.
		Objects.requireNonNull(scheduler, "scheduler is null");
		return new SubscribeOnStream(this, scheduler);
	}
}
