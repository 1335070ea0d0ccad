package callback;

/**
 * Marker of the mediation ad listeners. The callbacks themselves are declared by the ad SDK
 * listener interfaces the same listener implements.
 */
public interface MediationCallback {
}
