package app.audio;

/** The flag overrides read from the overrides file: package name to (flag name to value). */
public final class FileOverrides {
    /**
     * Keyed by package name; each value maps flag names to override values.
     */
    public final CompactMap flagsByPackage;

    public FileOverrides(CompactMap flagsByPackage) {
        this.flagsByPackage = flagsByPackage;
    }
}
