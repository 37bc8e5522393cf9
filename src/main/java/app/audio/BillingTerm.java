package app.audio;

/** The billing term of a product price: once, or once per period. */
public enum BillingTerm {
    ONE_TIME,
    /**
     * The price repeats every year; ONE_TIME is charged once.
     */
    YEARLY
}
