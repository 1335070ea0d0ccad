package callback;

/**
 * Marks a holder of a fragment that an adapter's click handler reaches through it.
 */
public interface FragmentProvider {
}
