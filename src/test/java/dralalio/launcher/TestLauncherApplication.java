package dralalio.launcher;

import java.lang.reflect.Method;
import org.koin.core.context.GlobalContext;
import org.robolectric.TestLifecycleApplication;

/** The application under Robolectric: the real start, with the registry stopped after each test. */
public class TestLauncherApplication extends LauncherApplication implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        GlobalContext.INSTANCE.stopKoin();
    }
}
