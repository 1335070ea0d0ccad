// Stand-in for library helpers merged into fenlaRa.AdListenerAdapter (its image-save task and executor holder).
package fenlaRa;

/** The image-save task of the image viewer; with no caller reaching it, it does nothing. */
public class BackgroundTask implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public BackgroundTask(int type, Object first, Object second, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
    }
}
