/*
 * Arithmetic for RSS width patterns: countRssWidths turns a list of element widths into its rank
 * among all lists with the same total and element count, leaving out lists with an element wider
 * than maxWidth or, with noNarrow, lists with no width-1 element; binomial supplies the
 * combination counts.
 */
package barcode.rss;

public final class RssMath {
    // Counts the width combinations that sort before the given element widths.
    public static int countRssWidths(int[] widths, int maxWidth, boolean noNarrow) {
        // Example with maxWidth 9 and noNarrow false: for {2,1} the total is 3, and only width 1
        // for the first element sorts earlier, which leaves 2 for the second and adds
        // binomial(1,0)=1, so the result is 1.
        int elements = widths.length;
        int total = 0;

        for(int width : widths) {
            total += width;
        }

        int value = 0;
        int narrowMask = 0;

        // Each element but the last adds, for every width smaller than its actual one, the number
        // of valid ways to fill the elements after it; the last element is fixed by the total.
        for(int bar = 0; bar < elements - 1; ++bar) {
            int barBit = 1 << bar;
            // narrowMask keeps a bit for each earlier element of width 1; the current bit is set
            // only while the candidate width is 1, and it stays set when the actual width is 1.
            narrowMask |= barBit;

            int elementWidth;
            for(elementWidth = 1; elementWidth < widths[bar]; ++elementWidth) {
                int remaining = total - elementWidth;
                int remainingElements = elements - bar;
                int free = remainingElements - 2;
                // Ways to split remaining among the remainingElements - 1 later elements with each
                // at least 1.
                int subValue = binomial(remaining - 1, free);
                // With noNarrow and no width-1 element so far, drop the splits in which every
                // later element is at least 2.
                if (noNarrow && narrowMask == 0 && remaining - (remainingElements - 1) >= remainingElements - 1) {
                    subValue -= binomial(remaining - remainingElements, free);
                }

                if (remainingElements - 1 > 1) {
                    int lessValue = 0;

                    // For each too-wide width of one later element, count fills of the others,
                    // times the number of later elements that could be the wide one.
                    for(int widest = remaining - free; widest > maxWidth; --widest) {
                        lessValue += binomial(remaining - widest - 1, remainingElements - 3);
                    }

                    subValue -= lessValue * (elements - 1 - bar);
                } else if (remaining > maxWidth) {
                    --subValue;
                }

                value += subValue;
                narrowMask &= ~barBit;
            }

            // elementWidth now equals the actual width, which is taken out of the total before the
            // next element.
            total -= elementWidth;
        }

        return value;
    }

    /**
     * Computes n choose r by multiplying down from n and dividing by 1, 2, ... along the way,
     * which keeps each step exact and small. Example: binomial(5,2) gives 5, then 20/2=10.
     */
    public static int binomial(int n, int r) {
        int maxDenominator = n - r;
        int minDenominator = r;
        if (maxDenominator <= minDenominator) {
            int swap = maxDenominator;
            maxDenominator = minDenominator;
            minDenominator = swap;
        }

        int divisor = 1;
        int result = 1;

        for(; n > maxDenominator; --n) {
            result *= n;
            if (divisor <= minDenominator) {
                result /= divisor;
                ++divisor;
            }
        }

        for(; divisor <= minDenominator; ++divisor) {
            result /= divisor;
        }

        return result;
    }
}
