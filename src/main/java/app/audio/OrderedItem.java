package app.audio;

/** An item that orders against other items of its kind. */
public interface OrderedItem extends Comparable {
}
