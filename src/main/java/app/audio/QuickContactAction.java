/*
 * Opens the system quick-contact card for a contact when its entry is tapped and logs that event.
 * It also loads the action's data off the main thread. The constructor caches the item's id and
 * lookup key, and the lookup key is later used to build the card's URI.
 */
package app.audio;

import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class QuickContactAction extends ContactAction {
    public final ContactItem item;
    public final int position;
    public final ConfettiPalette adapter;
    public final Context context;
    public final Publisher host;
    public final ContactTracker tracker;
    public final ContactSource source;
    public final String itemId;
    public final String lookupKey;

    public QuickContactAction(ContactItem contactItem, int position, ConfettiPalette confettiPalette, Context context, Publisher publisher, ContactTracker contactTracker, ContactSource contactSource) {
        super(4, contactItem.id);
        this.item = contactItem;
        this.position = position;
        this.adapter = confettiPalette;
        this.context = context;
        this.host = publisher;
        this.tracker = contactTracker;
        this.source = contactSource;
        this.itemId = contactItem.id;
        this.lookupKey = contactItem.lookupKey;
    }

    @Override
    public final void openQuickContact(ViewHolder viewHolder, ContactViewState contactViewState, View anchorView) {
        // A lookup URI pairs the numeric contact id with the lookup key, so the contact can still
        // be found if its id changes after a sync.
        Uri uri = ContactsContract.Contacts.getLookupUri(this.item.contactId, this.lookupKey);
        // null excludes no MIME types. The card is anchored to the tapped view.
        ContactsContract.QuickContact.showQuickContact(this.context, anchorView, uri, ContactsContract.QuickContact.MODE_LARGE, null);
        // The event is logged only after the card has been requested.
        Hashing.logEvent(this.source, "open_contact_search_result");
    }

    @Override
    public final Object loadData(Context context, Continuation continuation) {
        // withContext suspends the caller until LoadDataBlock finishes on the IO dispatcher, then
        // returns its result.
        return BuildersKt.withContext(Dispatchers.getIO(), new LoadDataBlock(this, context, null, 17), continuation);
    }
}
