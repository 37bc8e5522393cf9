package app.audio;

/** Provides one value on request (javax.inject.Provider's shape). */
public interface BaseProvider {
    Object get();
}
