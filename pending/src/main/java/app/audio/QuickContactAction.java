package app.audio;

import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import app.audio.c0fLarSinwiKtuZT601GoFtq6;
import app.audio.jBQ8zRa5VMJMm1Gm63cv5NtwKW;
import app.audio.rCngiDiPZOh6nTZQWoH2g8zz;
import app.audio.sHNrdQjhdtBQUlWM1;
import app.audio.uTRmoxFmX5IA9O9Q7A5TjqO;

/**
 * Item action that opens the platform quick-contact card for a contact item and records that it
 * was opened.
 */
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

    public QuickContactAction(ContactItem contactItem, int i, ConfettiPalette confettiPalette, Context context, Publisher publisher, ContactTracker contactTracker, ContactSource contactSource) {
        super(4, contactItem.id);
        this.item = contactItem;
        this.position = i;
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
        // A lookup URI pairs the row id with the lookup key, so the contact can still be found if
        // its row id changes.
        Uri uri = ContactsContract.Contacts.getLookupUri(this.item.contactId, this.lookupKey);
        // Mode 3 is QuickContact.MODE_LARGE; null excludes no MIME types. The card is anchored to
        // the tapped view.
        ContactsContract.QuickContact.showQuickContact(this.context, anchorView, uri, 3, null);
        Hashing.track(this.source, "open_contact_search_result");
    }

    @Override
    public final Object loadData(Context context, uTRmoxFmX5IA9O9Q7A5TjqO continuation) {
        rCngiDiPZOh6nTZQWoH2g8zz instance = jBQ8zRa5VMJMm1Gm63cv5NtwKW.pkWzH38CGahvwVlatF;
        return c0fLarSinwiKtuZT601GoFtq6.wNqhqVvchm5E(sHNrdQjhdtBQUlWM1.oXU6tMhiig9JDAUuFV, new LoadDataBlock(this, context, null, 17), continuation);
    }
}
