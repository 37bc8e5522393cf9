/*
 * Declares a name and two calls that each take a Kotlin Continuation.
 */
package app.audio;

import kotlin.coroutines.Continuation;

public interface PackageFilter {
    Object invoke(String name, Continuation continuation);

    Object handle(Continuation continuation);

    String getName();
}
