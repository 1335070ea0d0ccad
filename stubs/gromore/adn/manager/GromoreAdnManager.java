// Stand-in for the GroMore ad manager of the ad SDK (not served here); no ad network is reached.
package gromore.adn.manager;

public class GromoreAdnManager {
    /** The screen width feed ads are sized to. */
    public static int screenWidth = 0;

    private static GromoreAdnManager instance;

    public static synchronized GromoreAdnManager createInstance() {
        if (instance == null) {
            instance = new GromoreAdnManager();
        }
        return instance;
    }
}
