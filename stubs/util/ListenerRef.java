// Stand-in for library helpers merged into fenlaRa.AdListenerAdapter (package util).
package util;

public class ListenerRef {
    public final Object listener;

    public ListenerRef(Object listener) {
        this.listener = listener;
    }
}
