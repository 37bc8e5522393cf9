/*
 * Value pair of a current path node and an optional upstream node, with equality and hashing over
 * both fields.
 */
package app.audio;

public final class CursorPosition {
    public final PathNode current;
    public final PathNode upstream;

    public CursorPosition(PathNode current, PathNode upstream) {
        this.current = current;
        this.upstream = upstream;
    }

    @Override
    public final String toString() {
        return "Pos(cu=" + this.current + ", up=" + this.upstream + ')';
    }

    @Override
    public final int hashCode() {
        // Multiplies current's hash by 31 and adds upstream's hash, using 0 when upstream is null.
        // A null current throws NullPointerException here.
        int hashCode = this.current.hashCode() * 31;
        return hashCode + (this.upstream == null ? 0 : this.upstream.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CursorPosition)) {
            return false;
        }
        CursorPosition cursorPosition = (CursorPosition) other;
        // Positions are equal only when both fields match, the same two fields that hashCode
        // combines.
        if (!Equality.areEqual(this.current, cursorPosition.current) || !Equality.areEqual(this.upstream, cursorPosition.upstream)) {
            return false;
        }
        return true;
    }
}
