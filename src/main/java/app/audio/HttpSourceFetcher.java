package app.audio;

import java.io.IOException;
import kotlin.Lazy;
import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Fetches an http/https URL with OkHttp: the client, disk cache and cache control come from their lazy bindings. */
public final class HttpSourceFetcher implements SourceFetcher {
    public final String url;
    public final RequestOptions options;
    public final Lazy client;
    public final Lazy diskCache;
    public final Lazy cacheControl;
    public final ContextResource checker;

    public HttpSourceFetcher(String url, RequestOptions options, Lazy client, Lazy diskCache, Lazy cacheControl, ContextResource checker) {
        this.url = url;
        this.options = options;
        this.client = client;
        this.diskCache = diskCache;
        this.cacheControl = cacheControl;
        this.checker = checker;
    }

    @Override
    public byte[] fetch() throws IOException {
        Request.Builder request = new Request.Builder().url(this.url);
        // Offline, only a cached response may answer.
        request.cacheControl(this.checker.isOnline() ? (CacheControl) this.cacheControl.getValue() : CacheControl.FORCE_CACHE);
        OkHttpClient okHttpClient = (OkHttpClient) this.client.getValue();
        Object cache = this.diskCache.getValue();
        // A disk cache that is not an OkHttp Cache is ignored.
        if (cache instanceof Cache) {
            // The new client shares the original's connection pool and dispatcher; only this call
            // uses the cache.
            okHttpClient = okHttpClient.newBuilder().cache((Cache) cache).build();
        }
        // The response is closed on every path, including the error throw, so its connection is
        // released.
        try (Response response = okHttpClient.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                // Any unsuccessful response ends as an IOException, including OkHttp's 504 for a
                // FORCE_CACHE request with no cached copy.
                throw new IOException("HTTP " + response.code() + " for " + this.url);
            }
            // The whole body is read into memory.
            return response.body().bytes();
        }
    }
}
