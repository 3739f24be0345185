/*
 * Base RxJava Observer with an empty onComplete, so subclasses implement only onSubscribe, onNext
 * and onError.
 */
package app.net;

import io.reactivex.Observer;

public abstract class SimpleObserver<T> implements Observer<T> {

    @Override
    public void onComplete() {}
}
