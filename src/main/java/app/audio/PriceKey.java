/*
 * Immutable lookup key made of a product, a billing term and a label. Its hash code is computed
 * once when the key is built.
 */
package app.audio;

import java.util.Arrays;

public final class PriceKey {
    public final OfferProduct product;
    public final BillingTerm term;
    public final String label;
    public final int hash;

    public PriceKey(OfferProduct product, BillingTerm term, String label) {
        this.product = product;
        this.term = term;
        this.label = label;
        // Hashes the three fields in order, with each null counted as 0, and caches the result.
        // This only holds while the referenced objects keep the same hash code.
        this.hash = Arrays.hashCode(new Object[]{product, term, label});
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PriceKey)) {
            return false;
        }
        PriceKey other = (PriceKey) obj;
        // All three fields must match for two keys to be equal, and each is compared with
        // ValueComparator.equal.
        return ValueComparator.equal(product, other.product)
                && ValueComparator.equal(term, other.term)
                && ValueComparator.equal(label, other.label);
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
