package dralalio.launcher;

import java.lang.reflect.Method;
import org.koin.core.context.GlobalContext;
import org.robolectric.TestLifecycleApplication;

/** The application under Robolectric: the real start, with the registry stopped after each test and uncaught exceptions failing it. */
public class TestLauncherApplication extends LauncherApplication implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
        // An exception that nothing catches on the main thread (a main-thread coroutine's too) ends the app on a device: here it fails the test.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> {
            // A checked exception or an Error is wrapped in an unchecked exception, with the
            // original as its cause, so the handler can throw it.
            throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
        });
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        // Koin's global context is process-wide. Stopping it lets the next test's application
        // start Koin again.
        GlobalContext.INSTANCE.stopKoin();
    }
}
