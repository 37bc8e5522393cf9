package app.audio;

/** The presenter of a toolbar's action menu items. */
public class ToolbarMenuPresenter {
}
