/*
 * Holds a decoded value, the element widths it was read from, and its horizontal extent on one
 * image row as two ResultPoints, (start,row) and (end,row).
 */
package barcode.rss;

import com.google.zxing.ResultPoint;

public final class PatternGroup {
    public final int value;
    public final int[] widths;
    public final ResultPoint[] pairs;

    public PatternGroup(int value, int[] widths, int start, int end, int row) {
        this.value = value;
        // The caller's array is kept as is, not copied.
        this.widths = widths;
        this.pairs = new ResultPoint[]{new ResultPoint((float)start, (float)row), new ResultPoint((float)end, (float)row)};
    }

    public ResultPoint[] getPairs() {
        return this.pairs;
    }

    public int[] getWidths() {
        return this.widths;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Equality and hash use value alone, so groups with the same value are equal even when read at
     * other positions or with other widths.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PatternGroup)) {
            return false;
        } else {
            PatternGroup that = (PatternGroup) other;
            return this.value == that.value;
        }
    }

    @Override
    public int hashCode() {
        return this.value;
    }
}
