/*
 * Pair2 carrying its PatternGroup and a count that increment raises; equals and hashCode come from
 * Pair2, so group and count are ignored.
 */
package barcode.rss;

public final class CountedPair extends Pair2 {
    public final PatternGroup group;
    public int count;

    public CountedPair(int first, int second, PatternGroup group) {
        super(first, second);
        this.group = group;
    }

    public int getCount() {
        return this.count;
    }

    public PatternGroup getGroup() {
        return this.group;
    }

    public void increment() {
        ++this.count;
    }
}
