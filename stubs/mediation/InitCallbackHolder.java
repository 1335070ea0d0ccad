// Stand-in for the GroMore mediation holder classes (package mediation) of the ad SDK, not served here.
package mediation;

public class InitCallbackHolder {
    public InitHolder initHolder;

    public static class InitHolder {
        private java.util.function.Function<android.util.SparseArray<Object>, Object> initCallback;

        public java.util.function.Function<android.util.SparseArray<Object>, Object> getInitCallback() {
            return initCallback;
        }
    }
}
