/*
 * Keeps a list of sections currently shown according to their filters, and reports adds and
 * removals to an optional host. The constructor registers the tracker in the sources' items list.
 * updateItem compares a section's filter result with its presence in the list and changes only on
 * a mismatch. refreshAll re-checks each tracked section the same way.
 */
package app.audio;

import java.util.ArrayList;

public final class SectionItemTracker implements SectionListener {
    /**
     * May be null, and then the items list is still kept but nothing is enqueued or refreshed.
     */
    public SectionListHost host;
    public final ArrayList items = new ArrayList();

    public SectionItemTracker(SectionSources sources) {
        sources.items.add(this);
    }

    @Override
    public void refreshAll() {
        ArrayList items = this.items;
        if (!items.isEmpty()) {
            // A copy is looped over because updateItem can remove from items while the loop runs.
            ArrayList snapshot = new ArrayList(items);
            int size = snapshot.size();
            for (int i = 0; i < size; i++) {
                TrackedSection item = (TrackedSection) snapshot.get(i);
                updateItem(item.section, item.filter);
            }
        }
    }

    @Override
    public void onDetached() {
    }

    public void updateItem(SectionType section, SectionFilter filter) {
        boolean shouldShow = filter.shouldShow(section);
        ArrayList items = this.items;
        // A hidden section with nothing tracked cannot need a removal, so it returns before
        // searching.
        if (!shouldShow && items.isEmpty()) {
            return;
        }

        int size = items.size();
        int i = 0;
        int index = -1;
        while (i < size) {
            // Sections are matched by reference, and the first match wins.
            if (((TrackedSection) items.get(i)).section == section) {
                index = i;
                break;
            }
            i++;
        }

        // Nothing changes when the state already fits, for example shouldShow true with index 2,
        // or false with -1.
        if (shouldShow == (index != -1)) {
            return;
        }

        TrackedSection tracked = new TrackedSection(section, filter);
        // Both the add and the remove path refresh with this fixed section, whatever section
        // changed.
        SectionType notifySection = SectionType.MOST_USED_EXPLANATION;
        if (shouldShow) {
            items.add(tracked);
            SectionListHost host = this.host;
            if (host != null) {
                // Adds are enqueued with code 1 and removals below with code 2, and a refresh only
                // follows when the host is active.
                host.enqueue(filter.wrap(section, new SectionTask(host.handler, tracked, host.executor, 23)), 1);
                if (host.isActive) {
                    host.notifier.refresh(notifySection, host);
                }
            }
            return;
        }

        // The local removal happens first, so it stands even if the host holds no matching entry.
        items.remove(index);
        SectionListHost host = this.host;
        if (host != null) {
            ArrayList hostItems = host.entries;
            int hostSize = hostItems.size();
            ListEntry changedItem = null;
            for (int hostIndex = 0; hostIndex < hostSize; hostIndex++) {
                ListEntry item = (ListEntry) hostItems.get(hostIndex);
                // Looks for the first SectionEntry for this section, and other entry types are
                // skipped.
                if (item instanceof SectionEntry && ((SectionEntry) item).section == section) {
                    changedItem = item;
                    break;
                }
            }
            if (changedItem == null) {
                // With no matching host entry, nothing is enqueued or refreshed.
                return;
            }
            host.enqueue(changedItem, 2);
            if (host.isActive) {
                host.notifier.refresh(notifySection, host);
            }
        }
    }
}
