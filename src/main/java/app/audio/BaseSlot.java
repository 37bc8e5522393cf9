package app.audio;

/** A slot that holds content until it is released. */
public class BaseSlot {
    public Object content;

    public BaseSlot(Object content) {
        this.content = content;
    }

    /** Lets go of the content. */
    public void release() {
        content = null;
    }
}
