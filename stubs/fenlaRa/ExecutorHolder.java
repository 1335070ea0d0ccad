// Stand-in for library helpers merged into fenlaRa.AdListenerAdapter (its image-save task and executor holder).
package fenlaRa;

public class ExecutorHolder {
    public static java.util.concurrent.ExecutorService executor;
}
