/*
 * Immutable pair of ints compared by value; toString gives first(second), for example 3(5).
 */
package barcode.rss;

public class Pair2 {
    public final int first;
    public final int second;

    public Pair2(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public final int getSecond() {
        return this.second;
    }

    public final int getFirst() {
        return this.first;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Pair2)) {
            return false;
        } else {
            Pair2 that = (Pair2)other;
            return this.first == that.first && this.second == that.second;
        }
    }

    @Override
    public final int hashCode() {
        // XOR hash: (3,5) and (5,3) both give 6 without being equal, and any pair of two equal
        // ints gives 0.
        return this.first ^ this.second;
    }

    @Override
    public final String toString() {
        return this.first + "(" + this.second + ")";
    }
}
