package app.audio;

/** The checker of whether the launcher holds the home role. */
public class HomeRoleChecker {
}
