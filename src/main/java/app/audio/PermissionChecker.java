package app.audio;

/** The checker of runtime permissions. */
public class PermissionChecker {
}
