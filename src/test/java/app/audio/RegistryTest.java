package app.audio;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegistryTest {
    @Test
    public void startBuildsTheRegistryAndHooksAttachChildren() {
        // The child is fetched before its parent, yet the parent still lists it among its
        // listeners.
        Feature02 child = KoinJavaComponent.get(Feature02.class);
        Feature01 parent = KoinJavaComponent.get(Feature01.class);
        assertTrue(parent.listeners.contains(child));
        // A second lookup gives the same instance, so it is built only once.
        assertSame(child, KoinJavaComponent.get(Feature02.class));
        // Registered as Suspendable, built as Feature75, with Feature76 attached to it.
        Suspendable host = KoinJavaComponent.get(Suspendable.class);
        assertTrue(host instanceof Feature75);
        assertTrue(host.listeners.contains(KoinJavaComponent.get(Feature76.class)));
        // Types from the included registries and the presenter built from them.
        assertNotNull(KoinJavaComponent.get(android.content.SharedPreferences.class));
        // One instance answers for both types.
        assertSame(KoinJavaComponent.get(SearchIndex.class), KoinJavaComponent.get(SearchSource.class));
        assertNotNull(KoinJavaComponent.get(ClockPresenter.class));
        assertNotNull(KoinJavaComponent.get(WebSearchSuggestions.class));
    }
}
