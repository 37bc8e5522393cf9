package app.audio;

/** The store of recently used items. */
public class RecentStore implements VolumeController {
}
