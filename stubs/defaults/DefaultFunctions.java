// Stand-in for the ad SDK's default callbacks (defaults.DefaultFunctions), not served here.
package defaults;

public class DefaultFunctions {
    /** Answers every call with null. */
    public static final java.util.function.Function<android.util.SparseArray<Object>, Object> FALLBACK = args -> null;
}
