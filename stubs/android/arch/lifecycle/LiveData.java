// Stand-in for android.arch.lifecycle.LiveData (Architecture Components, not served): holds a value and tells each
// observer of every change.
package android.arch.lifecycle;

import java.util.ArrayList;
import java.util.List;

public abstract class LiveData<T> {
    private final List<Observer<T>> mObservers = new ArrayList<>();
    private T mData;

    public T getValue() {
        return mData;
    }

    protected void setValue(T value) {
        mData = value;
        for (Observer<T> observer : mObservers) {
            observer.onChanged(value);
        }
    }

    public void observeForever(Observer<T> observer) {
        mObservers.add(observer);
        if (mData != null) {
            observer.onChanged(mData);
        }
    }
}
