// Stand-in for a library callback type merged into fenlaRa.AdListenerAdapter (package decoder).
package decoder;

public interface DecoderCallback {
    engine.Resource transform(engine.Resource resource, load.TransformOptions options);
}
