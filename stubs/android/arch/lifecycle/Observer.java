// Stand-in for android.arch.lifecycle.Observer (Architecture Components, not served).
package android.arch.lifecycle;

public interface Observer<T> {
    void onChanged(T t);
}
