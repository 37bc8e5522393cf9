/*
 * An immutable, serializable holder of three values with component-wise equality, a matching hash
 * and a parenthesized string form.
 */
package app.audio;

import java.io.Serializable;

public final class ValueTriple implements Serializable {
    public final Integer first;
    public final Object second;
    public final Number third;

    public ValueTriple(Integer first, Object second, Number third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object o) {
        // Components must be non-null: equals and hashCode call methods on each field.
        if (this != o) {
            if (o instanceof ValueTriple) {
                ValueTriple other = (ValueTriple) o;
                // Number equality follows the boxed type, so an Integer 1 and a Long 1 in third
                // make two triples unequal.
                if (!this.first.equals(other.first)
                        || !this.second.equals(other.second)
                        || !this.third.equals(other.third)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.first.hashCode();
        // Equal triples hash equally; e.g. component hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        result = (result * 31 + this.second.hashCode()) * 31 + this.third.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // For example, 1, "a" and 2.5 print as "(1, a, 2.5)".
        return "(" + this.first + ", " + this.second + ", " + this.third + ")";
    }
}
