package app.audio;

/** One product price as billing reports it: the product, its term and the price text in the store's currency. */
public final class PathNode {
    public final OfferProduct product;
    public final BillingTerm term;
    public final String formattedPrice;

    public PathNode(OfferProduct product, BillingTerm term, String formattedPrice) {
        this.product = product;
        this.term = term;
        this.formattedPrice = formattedPrice;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PathNode)) {
            return false;
        }
        PathNode other = (PathNode) obj;
        // term is compared with ==, so two terms match only when they are the same instance.
        return product.equals(other.product) && term == other.term && formattedPrice.equals(other.formattedPrice);
    }

    @Override
    public int hashCode() {
        // Hashes a PriceKey of the same three fields equals compares; keep both in step.
        return new PriceKey(product, term, formattedPrice).hashCode();
    }

    @Override
    public String toString() {
        // Prints only the price text, not the product or the term.
        return formattedPrice;
    }
}
