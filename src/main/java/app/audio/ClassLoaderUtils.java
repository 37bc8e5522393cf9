/*
 * Builds a DelegateLastClassLoader over a dex path; it looks up classes in that path before asking
 * the given parent.
 */
package app.audio;

import dalvik.system.DelegateLastClassLoader;

public abstract class ClassLoaderUtils {
    public static DelegateLastClassLoader createDelegateLoader(ClassLoader parent, String dexPath)
    {
        return new DelegateLastClassLoader(dexPath, parent);
    }

    // Intentionally empty.
    public static void preload() { }
}
