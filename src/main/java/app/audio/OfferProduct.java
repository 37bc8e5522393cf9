package app.audio;

/** A product that the Pro offer sells, named by its store id. */
public final class OfferProduct {
    public final String productId;

    public OfferProduct(String productId) {
        this.productId = productId;
    }

    /**
     * Equality and the hash both rest on the store id alone, so they stay consistent.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof OfferProduct && ((OfferProduct) obj).productId.equals(productId);
    }

    @Override
    public int hashCode() {
        return productId.hashCode();
    }
}
