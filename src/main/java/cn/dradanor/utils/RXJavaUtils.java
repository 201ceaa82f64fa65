/*
 * Runs caller-supplied work on RxJava's io scheduler and delivers each item it emits to the same
 * listener on the Android main thread. The listener drives the stream through the emitter it is
 * handed. It decides how many items to send and whether to complete. The returned Disposable is
 * the only handle for stopping delivery.
 */
package cn.dradanor.utils;

import android.content.Context;

import cn.ralravik.listener.OnRxJavaBackProcessorListenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RXJavaUtils {
    /**
     * Runs the listener's subscribe on a background thread and hands what it emits to onNext on
     * the main thread. Errors are only printed.
     */
    public static <T> Disposable backProcessor(Context context, final OnRxJavaBackProcessorListenter<T> listener) {
        // Each subscription calls listener.subscribe again, so the work is not shared between
        // subscribers.
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) {
                // Anything this call throws is caught by Observable.create and sent to onError, so
                // it ends the stream and is only printed.
                listener.subscribe(emitter);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T t) {
                        listener.onNext(t);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }
}
