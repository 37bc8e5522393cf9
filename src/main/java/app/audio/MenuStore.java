package app.audio;

/** The store of the launcher's menu entries. */
public class MenuStore {
}
