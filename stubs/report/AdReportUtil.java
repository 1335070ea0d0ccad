// Stand-in for the ad SDK's report helper (report.AdReportUtil), not served here.
package report;

public class AdReportUtil {
    /** Puts the call id under idKey and the answer type under typeKey. */
    public static void report(int callId, android.util.SparseArray args, int idKey, int typeKey, Class<?> type) {
        args.put(idKey, callId);
        args.put(typeKey, type);
    }

    public static void putInfo(int callId, android.util.SparseArray<Object> args, int idKey, int typeKey, Class<?> type) {
        report(callId, args, idKey, typeKey, type);
    }

    public static void logMap(String message, java.util.Map map) {
        android.util.Log.d("AdReportUtil", message + map);
    }
}
