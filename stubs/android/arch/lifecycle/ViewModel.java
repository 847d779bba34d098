// Stand-in for android.arch.lifecycle.ViewModel (Architecture Components, not served).
package android.arch.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}
