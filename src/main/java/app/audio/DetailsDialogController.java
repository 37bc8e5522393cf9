/*
 * Opens details for an item by recording a navigation event for the host, then building a
 * DetailsModel from the item and the attached dialog's details and presenting it.
 */
package app.audio;

public final class DetailsDialogController implements ItemActionListener {
   public DetailsDialog dialog;
   public final HostScreen host;

    public DetailsDialogController(HostScreen host) {

        this.host = host;
    }

    public final void showDetails(Item item) {
       // A ResultHolder whose inner item has kind 5 returns before any tracking.
       if (item instanceof ResultHolder && (((ResultHolder)item).item.kind == 5)) {
           return;
        }

       DialogNavigation.track(this.host, "details_dialog");
       // Tracking above still runs when no dialog is attached.
       if (this.dialog != null) {

           DialogData dialogData = this.dialog.details;
           DetailsModel model = new DetailsModel(item, dialogData.title, dialogData.subtitle, dialogData.icon, dialogData.action);
           DetailsTarget target = model.target;
           // Only a ShortcutTarget with a non-null shortcutId suppresses presenting.
           if (!(target instanceof ShortcutTarget) || ((ShortcutTarget)target).shortcutId == null) {
               DialogNavigation.present(this.dialog.host, model);
            }
        }
    }
}
