package app.audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import kotlin.Unit;
import kotlinx.datetime.DateTimeFormatException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 3 and 4 of the library pieces: network and images, then serialization. */
@RunWith(RobolectricTestRunner.class)
public class LibraryNetworkSerializationTest {
    /** A socket adapter that records the calls it gets. */
    static final class RecordingAdapter implements SocketAdapter {
        /**
         * Kept so the test can check which hostname and protocol list reached this delegate, and
         * how many times.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public boolean isSupported() {
            return true;
        }

        @Override
        public boolean matchesSocket(SSLSocket sslSocket) {
            return true;
        }

        @Override
        public void configureTls(SSLSocket sslSocket, String hostname, List protocols) {
            calls.add("configure " + hostname + " " + protocols);
        }

        @Override
        public String getSelectedProtocol(SSLSocket sslSocket) {
            return "h2";
        }
    }

    @Test
    public void deferredSocketAdapterDelegatesToTheAdapterItsFactoryMakesOnce() throws Exception {
        // An unconnected socket is enough: the adapter and factory only look at it, and nothing is
        // sent.
        SSLSocket socket = (SSLSocket) SSLSocketFactory.getDefault().createSocket();
        // A one-element array lets the anonymous factory read a flag the test flips between calls.
        boolean[] matches = {false};
        List<RecordingAdapter> made = new ArrayList<>();
        DelegatingSocketAdapter adapter = new DelegatingSocketAdapter(new AdapterFactory() {
            @Override
            public boolean matchesSocket(SSLSocket sslSocket) {
                return matches[0];
            }

            @Override
            public SocketAdapter createDelegate(SSLSocket sslSocket) {
                RecordingAdapter delegate = new RecordingAdapter();
                made.add(delegate);
                return delegate;
            }
        });

        assertTrue(adapter.isSupported());
        // While the factory does not match, the adapter reports no match and no protocol, and
        // configureTls makes no delegate.
        assertFalse(adapter.matchesSocket(socket));
        assertNull(adapter.getSelectedProtocol(socket));
        adapter.configureTls(socket, "example.org", Arrays.asList("h2"));
        assertTrue(made.isEmpty());

        matches[0] = true;
        // The first call after a match makes the delegate and passes it the full protocol list.
        adapter.configureTls(socket, "example.org", Arrays.asList("h2", "http/1.1"));
        assertEquals("h2", adapter.getSelectedProtocol(socket));
        // With the match turned off again the same delegate still answers, so the delegate is kept
        // once made and the factory is not asked again.
        matches[0] = false;
        assertEquals("h2", adapter.getSelectedProtocol(socket));
        assertEquals(1, made.size());
        assertEquals(Arrays.asList("configure example.org [h2, http/1.1]"), made.get(0).calls);
    }

    /** A drawable that tells whether it is animating. */
    static final class Spinner extends ColorDrawable implements Animatable {
        boolean running;

        @Override
        public void start() {
            running = true;
        }

        @Override
        public void stop() {
            running = false;
        }

        @Override
        public boolean isRunning() {
            return running;
        }
    }

    @Test
    public void httpFetcherFactoryServesOnlyHttpUrlsAndFetchesThem() throws Exception {
        // Port 0 lets the system pick a free port; the real one is read back from getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/icon.png", exchange -> {
            byte[] body = "icon bytes".getBytes(StandardCharsets.UTF_8);
            // The length is the body size, so the client gets a fixed-length, complete body.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            // Each call builds a new OkHttpClient from the supplier.
            HttpUrlInterceptor factory = new HttpUrlInterceptor(() -> new OkHttpClient(), null, 2);
            RequestOptions options = new RequestOptions(RuntimeEnvironment.getApplication());
            FieldHolder loader = new FieldHolder(new FieldHolder.Field(new ServiceBinding(() -> null)));

            // A file URL gets null, so this factory takes only http URLs.
            assertNull(factory.intercept(new ParsedUri("file:///sdcard/icon.png"), options, loader));
            SourceFetcher fetcher = factory.intercept(new ParsedUri(base + "/icon.png"), options, loader);
            assertArrayEquals("icon bytes".getBytes(StandardCharsets.UTF_8), fetcher.fetch());
            // A status other than success fails the fetch.
            SourceFetcher missing = factory.intercept(new ParsedUri(base + "/missing.png"), options, loader);
            assertThrows(IOException.class, missing::fetch);
        } finally {
            // In finally, so a failed assertion still frees the port; 0 stops without waiting for
            // open exchanges.
            server.stop(0);
        }
    }

    @Test
    public void imageViewTargetShowsImagesAndAnimatesOnlyWhileStarted() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ImageViewTarget target = new ImageViewTarget(view);
        Spinner first = new Spinner();
        Spinner second = new Spinner();

        // The placeholder is shown but not started, because the target has not been started yet.
        target.onLoadStarted(resources -> first);
        assertSame(first, view.getDrawable());
        assertFalse(first.running);

        target.onStart();
        assertTrue(first.running);
        // While started, a new drawable stops the old one and starts the new one.
        target.onResourceReady(resources -> second);
        assertFalse(first.running);
        assertTrue(second.running);
        target.onStop();
        assertFalse(second.running);

        // A failure with a null drawable clears the view.
        target.onLoadFailed(null);
        assertNull(view.getDrawable());
        // Targets compare by their view, not by identity.
        assertEquals(target, new ImageViewTarget(view));
        assertFalse(target.equals(new ImageViewTarget(new ImageView(RuntimeEnvironment.getApplication()))));
    }

    @Test
    public void stringAndLocalDateSerializersRoundTripThroughJson() {
        // JSON escapes the inner quotes: a "b" becomes "a \"b\"", wrapped in quotes.
        assertEquals("\"a \\\"b\\\"\"", Json.Default.encodeToString(StringSerializer.instance, "a \"b\""));
        assertEquals("hi", Json.Default.decodeFromString(StringSerializer.instance, "\"hi\""));
        assertEquals("kotlin.String", StringSerializer.descriptor.getSerialName());

        CalendarDate date = new CalendarDate(LocalDate.of(2024, 3, 5));
        assertEquals("\"2024-03-05\"", Json.Default.encodeToString(LocalDateSerializer.INSTANCE, date));
        assertEquals(LocalDate.of(2024, 3, 5), ((CalendarDate) Json.Default.decodeFromString(LocalDateSerializer.INSTANCE, "\"2024-03-05\"")).value);
        // The signed form with a seven-digit year parses to the same date as the plain form; a
        // five-digit year such as 12345 is written this way.
        assertEquals(LocalDate.of(2024, 3, 5), ((CalendarDate) Json.Default.decodeFromString(LocalDateSerializer.INSTANCE, "\"+0002024-03-05\"")).value);
        assertEquals(LocalDate.of(12345, 1, 2), ((CalendarDate) Json.Default.decodeFromString(LocalDateSerializer.INSTANCE, "\"+0012345-01-02\"")).value);
        // Month 13 is rejected rather than rolled into the next year.
        assertThrows(DateTimeFormatException.class, () -> Json.Default.decodeFromString(LocalDateSerializer.INSTANCE, "\"2024-13-01\""));
        assertEquals("kotlinx.datetime.LocalDate", LocalDateSerializer.descriptor.getSerialName());

        // The tag "value" names the element being decoded.
        PrimitiveSerializer primitive = new PrimitiveSerializer(Json.Default, JsonElementKt.JsonPrimitive(42), "value");
        assertEquals(42, (int) primitive.decodeSerializableValue(kotlinx.serialization.internal.IntSerializer.INSTANCE));
        // A boolean primitive read as a string gives its JSON text "true".
        assertEquals("true", new PrimitiveSerializer(Json.Default, JsonElementKt.JsonPrimitive(true), "flag")
                .decodeSerializableValue(StringSerializer.instance));
        // Only the interned tag passes.
        assertThrows(IllegalArgumentException.class, () -> primitive.currentElement(new String("primitive")));
    }

    @Test
    public void offsetFormatBuilderGathersItsPartsInOrder() {
        DescriptorBuilder builder = new DescriptorBuilder(new ElementListBuilder(1));
        // Each use adds one anonymous element to the nested builder it is given, not to the outer
        // one.
        Handler minutes = inner -> {
            ((DescriptorBuilder) inner).addAnonymousElement();
            return Unit.INSTANCE;
        };
        // Four calls make four nodes, kept in call order.
        builder.addNamed("+");
        builder.addNullElement();
        builder.addNamedAnnotated("Z", minutes);
        builder.addAnnotated(new Handler[] {inner -> {
            ((DescriptorBuilder) inner).addNamed("-");
            return Unit.INSTANCE;
        }}, minutes);

        List<FormatNode> nodes = builder.getBuilder().getValue();
        assertEquals(4, nodes.size());
        assertEquals("+", ((TextNode) nodes.get(0)).text);
        assertTrue(((ElementWrapper) nodes.get(1)).directive instanceof NullDescriptor);
        NamedNode optional = (NamedNode) nodes.get(2);
        assertEquals("Z", optional.text);
        // The handler's element lands in the named node's own format.
        assertTrue(((ElementWrapper) optional.format.nodes.get(0)).directive instanceof AnonymousDescriptor);
        CompositeNode alternatives = (CompositeNode) nodes.get(3);
        // The handler given last becomes the main format; the array holds the alternatives.
        assertTrue(((ElementWrapper) alternatives.main.nodes.get(0)).directive instanceof AnonymousDescriptor);
        assertEquals("-", ((TextNode) alternatives.alternatives.get(0).nodes.get(0)).text);
        // A nested builder gathers into its own list.
        assertTrue(builder.createEmpty().getBuilder().getValue().isEmpty());
    }
}
