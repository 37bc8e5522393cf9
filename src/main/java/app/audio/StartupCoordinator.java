package app.audio;

/** The coordinator of the launcher's start-up work. */
public class StartupCoordinator {
}
