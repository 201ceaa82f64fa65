package cn.ralravik.listener;

import io.reactivex.ObservableEmitter;

/**
 * subscribe runs on a background thread and emits the result; onNext gets it on the main thread.
 */
public interface OnRxJavaBackProcessorListenter<T> {
    void subscribe(ObservableEmitter<T> emitter);

    void onNext(T t);
}
