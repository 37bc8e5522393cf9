package androidx.coordinatorlayout.widget;

/** Reaches CoordinatorLayout's package-private child-change dispatch, as its own pre-draw listener does. */
public final class CoordinatorLayoutAccess {
    private CoordinatorLayoutAccess() {
    }

    /** type 0 is EVENT_PRE_DRAW. */
    public static void onChildViewsChanged(CoordinatorLayout layout, int type) {
        // Reachable only because this class sits in CoordinatorLayout's own package.
        layout.onChildViewsChanged(type);
    }
}
