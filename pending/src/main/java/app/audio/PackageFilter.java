package app.audio;

/**
 * Implementations expose a name and two entry points that take continuation objects.
 */
public interface PackageFilter {
    Object invoke(String name, ContinuationBase continuation);

    Object handle(RequestContinuation request);

    String getName();
}
