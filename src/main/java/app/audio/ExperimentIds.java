/*
 * Pairs a clear byte array with an encrypted byte array as one value. Equality and hashing look at
 * array contents rather than array identity.
 */
package app.audio;

import java.util.Arrays;

public final class ExperimentIds
    extends ExperimentIdsBase {

    /**
     * The constructor stores these arrays without copying, so changing their bytes later changes
     * equals and hashCode results.
     */
    public final byte[] clearBlob;
    public final byte[] encryptedBlob;

    public ExperimentIds(byte[] clearBlob, byte[] encryptedBlob) {
        this.clearBlob = clearBlob;
        this.encryptedBlob = encryptedBlob;
    }

    @Override
    public String toString() {
        return "ExperimentIds{clearBlob=" + Arrays.toString(clearBlob) + ", encryptedBlob=" + Arrays.toString(encryptedBlob) + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Only ExperimentIds carry the two arrays; any other ExperimentIdsBase is not equal.
        if (o instanceof ExperimentIds) {
            ExperimentIds other = (ExperimentIds) o;
            if (Arrays.equals(clearBlob, other.clearBlob)) {
                if (Arrays.equals(encryptedBlob, other.encryptedBlob)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode gives 0 for a null array, so a null clearBlob yields (0 ^ 1000003) *
        // 1000003 before encryptedBlob's hash is XORed in.
        int result = (Arrays.hashCode(clearBlob) ^ 1000003) * 1000003;
        result ^= Arrays.hashCode(encryptedBlob);
        return result;
    }

}
