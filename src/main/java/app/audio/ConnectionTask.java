/*
 * Packs one of three deferred actions into a single Task chosen by kind: saving connection state
 * with one of two values, reporting a timed-out connection acquisition, or conditionally releasing
 * a Releaser. invoke casts target by kind, so target's type must match the kind given.
 */
package app.audio;

import kotlin.Unit;

public final class ConnectionTask implements Task {
    public final boolean flag;
    public final int kind;
    public final Object target;

    public ConnectionTask(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    /**
     * Fixes kind to 1, so invoke takes the timeout-report branch.
     */
    public ConnectionTask(ConnectionPools connectionPools, boolean flag) {
        this.kind = 1;
        this.target = connectionPools;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        boolean flag = this.flag;
        switch (kind) {
            case 0:
                ConnectionState connectionState = (ConnectionState) target;
                if (flag) {
                    ((StateSaver) connectionState).saveState(false, 262144L);
                    break;
                } else {
                    ((StateSaver) connectionState).saveState(false, 524288L);
                    break;
                }
            case 1:
                ConnectionPools connectionPools = (ConnectionPools) target;
                // A true flag names the reader pool and a false one the writer pool, but both
                // pools are dumped either way.
                String poolType = flag ? "reader" : "writer";
                StringBuilder sb = new StringBuilder();
                sb.append("Timed out attempting to acquire a " + poolType + " connection.");
                sb.append("\n");
                sb.append("\nWriter pool:\n");
                connectionPools.writer.dumpPool(sb);
                sb.append("Reader pool:");
                sb.append("\n");
                connectionPools.reader.dumpPool(sb);
                String message = sb.toString();
                // The timeout reaches the caller as a SQLITE_BUSY error.
                Exceptions.throwSqlError(message, 5);
                throw null;
            default:
                // Any kind other than 0 or 1 lands here, and release runs only when flag is true.
                Releaser releaser = (Releaser) target;
                if (flag) {
                    releaser.release();
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
