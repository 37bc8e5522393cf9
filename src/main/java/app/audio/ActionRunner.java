/*
 * Runs one of two actions on a shared Owner, chosen by kind, as a Condition whose execute always
 * reports false.
 */
package app.audio;

import dralalio.launcher.text.TextManager;

public final class ActionRunner implements Condition {

    public final int kind;

    public final Owner target;

    public ActionRunner(Owner target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean execute(ActionContext context) {
        switch(kind) {
            case 0: {
                // Kind 0 submits a DeferredAction for the target, so the holder must be a
                // DeferredQueue or the cast throws ClassCastException.
                DeferredHolder holder = this.target.holder;
                ((DeferredQueue) holder).submit(new DeferredAction(this.target, null, 2));

                break;
            }
            default: {
                TextManager manager = this.target.text;
                Closer.closeResource(manager.resource, null, 0, new TextUpdateTask(manager, null, 0), 3);
            }
        }

        return false;
    }
}
