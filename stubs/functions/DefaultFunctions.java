// Stand-in for the ad SDK's default callbacks (functions.DefaultFunctions), not served here.
package functions;

public class DefaultFunctions {
    /** Answers every call with null. */
    public static final java.util.function.Function<android.util.SparseArray<Object>, Object> EMPTY_HANDLER = args -> null;
}
