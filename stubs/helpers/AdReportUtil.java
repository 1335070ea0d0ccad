// Stand-in for the ad SDK's report helper (helpers.AdReportUtil), not served here.
package helpers;

public class AdReportUtil {
    /** Puts the call id under idKey and the answer type under typeKey. */
    public static void putCallIdAndType(int callId, android.util.SparseArray<Object> args, int idKey, int typeKey, Class<?> type) {
        args.put(idKey, callId);
        args.put(typeKey, type);
    }
}
