/*
 * Holds a presenter's view and gives it an AutoDispose converter that ends subscriptions when that
 * view's lifecycle reaches ON_DESTROY.
 */
package com.jalrolia.gamepower.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class BasePresenter<V> {

    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    protected <T> AutoDisposeConverter<T> bindLifecycle() {
        // The attached view must be a LifecycleOwner, such as a fragment, or this cast throws.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) view, Lifecycle.Event.ON_DESTROY));
    }
}
