// Stands in for Google Play's in-app review manager (com.google.android.play:review ReviewManager), which is not on
// the class path: it holds the review service it was created with; no review flow is started.
package app.audio;

/** Stand-in for Play's ReviewManager. */
public final class ServiceHolder {
    public final ServiceFactory service;

    public ServiceHolder(ServiceFactory service) {
        this.service = service;
    }
}
