// Stand-in for androidx.work's RxWorker (work-rxjava2 / work-rxjava3, not served by any registry here):
// a ListenableWorker whose work is an RxJava 3 Single. startWork() subscribes to createWork() on the
// worker's background executor and completes the returned future with the Single's result or error;
// cancelling the future or stopping the worker disposes the subscription.
package androidx.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Worker whose result comes from the Single that {@link #createWork()} returns. */
public abstract class RxWorker extends ListenableWorker {
    private Disposable subscription;

    public RxWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    /** The work to run; subscribed to on {@link #getBackgroundScheduler()}. */
    @NonNull
    public abstract Single<ListenableWorker.Result> createWork();

    /** Scheduler the work is subscribed on: the worker's background executor. */
    @NonNull
    protected Scheduler getBackgroundScheduler() {
        return Schedulers.from(getBackgroundExecutor());
    }

    @NonNull
    @Override
    public ListenableFuture<ListenableWorker.Result> startWork() {
        final SettableFuture<ListenableWorker.Result> future = SettableFuture.create();
        final Scheduler resultScheduler = Schedulers.from(getTaskExecutor().getSerialTaskExecutor());
        subscription = createWork()
                .subscribeOn(getBackgroundScheduler())
                .observeOn(resultScheduler)
                .subscribe(future::set, future::setException);
        future.addListener(() -> {
            if (future.isCancelled()) {
                dispose();
            }
        }, getTaskExecutor().getSerialTaskExecutor());
        return future;
    }

    @Override
    public void onStopped() {
        super.onStopped();
        dispose();
    }

    private void dispose() {
        final Disposable current = subscription;
        if (current != null && !current.isDisposed()) {
            current.dispose();
        }
    }
}
