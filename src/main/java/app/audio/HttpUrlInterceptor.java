/*
 * Builds fetchers for http and https URIs; intercept returns null for any other scheme. For a
 * matching URI it combines the URI text and request options with four parts: the two bindings
 * fixed at construction, a fresh binding around the call's field holder, and one shared
 * context-derived resource. That resource is created lazily on the first http(s) request and
 * reused by every later call.
 */
package app.audio;

import android.content.Context;

public final class HttpUrlInterceptor implements SourceFactory {
    public final ServiceBinding primary;
    public final ServiceBinding secondary;
    public final LazyHolder fetcher;

    public HttpUrlInterceptor(PrimaryProvider primaryProvider, SecondaryProvider secondaryProvider, int defaults) {
        // Bit 2 of defaults replaces the passed provider with new SecondaryProvider(11), so
        // defaults 2 or 3 ignore the argument and defaults 0 or 1 keep it.
        SecondaryProvider provider = (defaults & 2) != 0 ? new SecondaryProvider(11) : secondaryProvider;
        ContextFunction initializer = ContextResource.DEFAULT;
        this.primary = new ServiceBinding(primaryProvider);
        this.secondary = new ServiceBinding(provider);
        LazyHolder lazyHolder = new LazyHolder(21, false);
        lazyHolder.initializer = initializer;
        lazyHolder.value = Uninitialized.MARKER;
        this.fetcher = lazyHolder;
    }

    @Override
    public final SourceFetcher intercept(Object data, RequestOptions options, FieldHolder fieldHolder) {
        ParsedUri uri = (ParsedUri) data;
        if (!LangUtils.areEqual(uri.scheme, "http") && !LangUtils.areEqual(uri.scheme, "https")) {
            return null;
        }
        String text = uri.text;
        ServiceBinding primary = this.primary;
        DeferredValue deferredValue = new DeferredValue(28, fieldHolder);
        ServiceBinding deferredBinding = new ServiceBinding(deferredValue);
        ServiceBinding secondary = this.secondary;
        LazyHolder fetcher = this.fetcher;
        Context context = options.context;
        Object value = fetcher.value;
        Uninitialized marker = Uninitialized.MARKER;
        // Creates the shared value once, on first use.
        if (value == marker) {
            // The second read under the lock stops two threads from both running the initializer,
            // and clearing it afterwards drops the function. Only the first caller's context
            // builds the resource; contexts passed by later calls are ignored.
            synchronized (fetcher) {
                value = fetcher.value;
                if (value == marker) {
                    value = fetcher.value = ((ContextFunction) fetcher.initializer).apply(context);
                    fetcher.initializer = null;
                }
            }
        }
        ContextResource resource = (ContextResource) value;
        return new HttpSourceFetcher(text, options, primary, deferredBinding, secondary, resource);
    }
}
