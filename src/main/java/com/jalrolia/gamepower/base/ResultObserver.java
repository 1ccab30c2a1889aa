/*
 * An RxJava Observer that passes each emitted value to onResult and shows the error message as a
 * toast on failure; it ignores subscription and completion.
 */
package com.jalrolia.gamepower.base;

import com.jalrolia.gamepower.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ResultObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    public void onResult(T t) {
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
