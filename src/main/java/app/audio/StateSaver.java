package app.audio;

/** Saves persisted flags: sets or clears the bits of the mask. */
public interface StateSaver {
    /**
     * For example, set true with mask 0b100 turns bit 2 on and set false turns it off; other bits
     * stay as they are.
     */
    void saveState(boolean set, long mask);
}
