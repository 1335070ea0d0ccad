// Stand-in for library helpers merged into fenlaRa.AdListenerAdapter (package util).
package util;

public class DigestWrapper {
    public final java.security.MessageDigest digest;

    public DigestWrapper(java.security.MessageDigest digest) {
        this.digest = digest;
    }
}
