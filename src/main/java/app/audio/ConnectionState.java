package app.audio;

/** Capability flags kept across starts (ActionRouter's option blocks resolve the flag store as this type too). */
public interface ConnectionState {
    /**
     * mask selects the capability to test.
     */
    boolean hasCapability(long mask);

    /**
     * Records for the capability of mask whether it is held.
     */
    void setCapability(boolean set, long mask);
}
