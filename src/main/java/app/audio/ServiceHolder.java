package app.audio;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/** Play's in-app review manager (TaskRunner 2), made by the review library from the ServiceFactory's context. */
public final class ServiceHolder {
    public final ReviewManager manager;

    public ServiceHolder(ServiceFactory service) {
        // The factory must be built with a context, because the id-only constructor leaves it
        // null.
        this.manager = ReviewManagerFactory.create(service.context);
    }
}
