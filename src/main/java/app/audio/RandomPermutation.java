/*
 * Holds a permutation of 0..n-1 with its inverse and a Random. The constructor sets
 * inverse[permutation[i]] = i, so every entry must lie in 0..n-1. extend inserts count new values
 * at random slots and shifts old values up by count. It returns a new instance seeded from this
 * Random and leaves this instance's arrays unchanged.
 */
package app.audio;

import java.util.Arrays;
import java.util.Random;

public final class RandomPermutation {
    public final int[] permutation;
    public final Random random;
    public final int[] inverse;

    public RandomPermutation() {
        this(new Random());
    }

    public RandomPermutation(Random random) {
        this(new int[0], random);
    }

    public RandomPermutation(int[] permutation, Random random) {
        this.permutation = permutation;
        this.random = random;
        int[] inverseIndices = new int[permutation.length];
        for (int i = 0; i < permutation.length; i++) {
            inverseIndices[permutation[i]] = i;
        }
        this.inverse = inverseIndices;
    }

    public final RandomPermutation extend(int count) {
        int[] insertPositions = new int[count];
        int[] insertedValues = new int[count];
        for (int i = 0; i < count; i++) {
            insertPositions[i] = this.random.nextInt(this.permutation.length + 1);
            // Inside-out shuffle: value i lands in a random earlier-or-equal slot and the value it
            // displaces moves to slot i.
            int nextInt = this.random.nextInt(i + 1);
            insertedValues[i] = insertedValues[nextInt];
            insertedValues[nextInt] = i;
        }
        Arrays.sort(insertPositions);
        int[] extended = new int[this.permutation.length + count];
        int insertIndex = 0;
        int sourceIndex = 0;
        for (int i = 0; i < this.permutation.length + count; i++) {
            // Slots range over 0..n, and equal slots insert back to back because sourceIndex does
            // not advance. Example: [1,0] extended by 1 at slot 1 gives [2,0,1].
            if (insertIndex < count && sourceIndex == insertPositions[insertIndex]) {
                extended[i] = insertedValues[insertIndex];
                insertIndex++;
            } else {
                int value = this.permutation[sourceIndex];
                sourceIndex++;
                extended[i] = value;
                if (value >= 0) {
                    extended[i] = value + count;
                }
            }
        }
        return new RandomPermutation(extended, new Random(this.random.nextLong()));
    }
}
