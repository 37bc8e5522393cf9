package app.audio;

/** What the at-a-glance presenter needs to reload its data: the scope, the flags, the permissions and the loading task's dependencies. */
public final class CalendarFetcher {
    public final LauncherScope scope;
    public final FlagStore flags;
    public final PermissionMonitor permissions;
    public final CalendarDependencies calendarDependencies;

    /**
     * calendarDependencies carries the scope, context, preferences and resolver that the loading
     * task receives.
     */
    public CalendarFetcher(LauncherScope scope, FlagStore flags, PermissionMonitor permissions,
            CalendarDependencies calendarDependencies) {
        this.scope = scope;
        this.flags = flags;
        this.permissions = permissions;
        this.calendarDependencies = calendarDependencies;
    }
}
