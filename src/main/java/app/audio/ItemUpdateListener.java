/*
 * Listener contract adding one callback that receives an updated ListItem.
 */
package app.audio;

public interface ItemUpdateListener extends BaseListener {
	void onItemUpdate(ListItem item);
}
