package app.audio;

/** A toolbar's decoration: its display options, title, logo and navigation. */
public interface ToolbarDecoration {
}
