/*
 * Builds the model in the constructor and keeps the view from bindView until unBindView clears it.
 * addDisposable runs each request on the io scheduler, delivers results on the main thread, and
 * collects every subscription in one CompositeDisposable. cancelAllRequest clears that container
 * so it can be used again, and removeDisposable disposes it for good.
 */
package com.dorreno.yxq.base;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Holds the view and the model, and runs requests on the io thread with results on the main
 * thread until the view goes away.
 */
public abstract class BasePresenter<M extends BaseModel, V extends BaseView> {
    public V mView;
    public M mModel;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BasePresenter() {
        // This runs in the base constructor, so a subclass's getModelInstance runs before that
        // subclass's own field initializers.
        mModel = getModelInstance();
    }

    public abstract M getModelInstance();

    public void bindView(V view) {
        mView = view;
    }

    public void unBindView() {
        mView = null;
    }

    public <T> void addDisposable(Observable<T> observable, DisposableObserver<T> observer) {
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    public void cancelAllRequest() {
        // clear() disposes the running requests but keeps the container usable for later
        // addDisposable calls.
        compositeDisposable.clear();
    }

    public void removeDisposable() {
        // Once disposed, RxJava disposes any later addition at once, so no request can run after
        // this call.
        compositeDisposable.dispose();
    }
}
