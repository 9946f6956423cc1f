/*
 * Base for RSS readers built on zxing's OneDReader. Each instance owns scratch arrays for counts,
 * odd and even counts, widths and rounding errors, and the getters return those same arrays, so
 * callers fill and read one shared set per reader. The static helpers check finder ratios, match
 * counters against patterns, sum arrays, and move one count by one where its rounding error is
 * smallest or largest.
 */
package barcode.rss;

import com.google.zxing.NotFoundException;

import com.google.zxing.oned.OneDReader;

public abstract class RssReader extends OneDReader {
    public final int[] oddCounts = new int[4];
    public final int[] counts = new int[8];
    public final float[] oddRoundingErrors = new float[4];
    public final float[] evenRoundingErrors = new float[4];
    public final int[] evenCounts = new int[4];
    public final int[] widths = new int[4];

    public RssReader() {
    }

    /**
     * Lowers by one the value whose error is smallest; on a tie the lowest index wins, and only
     * the first values.length errors are read. Example: errors {0.3,-0.2,0.1} decrement values[1].
     */
    public static void decrementSmallestError(int[] values, float[] errors) {
        int index = 0;
        float smallest = errors[0];

        for(int i = 1; i < values.length; ++i) {
            float error = errors[i];
            if (error < smallest) {
                smallest = error;
                index = i;
            }
        }

        --values[index];
    }

    // The first two elements must take up a fixed share of the pattern, and no element may be ten times the smallest.
    public static boolean isFinderRatio(int[] counters) {
        boolean isFinderRatio = false;
        // total uses only the first four counters, while the min/max check scans them all.
        // Example: {10,10,3,2} gives total 25 and ratio 0.8, inside the range, and max 10 is below
        // min*10 = 20, so it passes.
        int total = counters[0] + counters[1] + counters[2] + counters[3];
        float ratio = (float)(counters[0] + counters[1]) / (float)total;
        if (ratio >= 0.7916667F && ratio <= 0.89285713F) {
            int min = Integer.MAX_VALUE;
            int max = Integer.MIN_VALUE;

            for(int counter : counters) {
                if (counter > max) {
                    max = counter;
                }

                if (counter < min) {
                    min = counter;
                }
            }

            if (max < min * 10) {
                isFinderRatio = true;
            }
        }

        return isFinderRatio;
    }

    public static int sum(int[] values) {
        int sum = 0;

        for(int value : values) {
            sum += value;
        }

        return sum;
    }

    /**
     * Raises by one the value whose error is largest, with the lowest index winning on ties.
     */
    public static void incrementLargestError(int[] values, float[] errors) {
        int index = 0;
        float largest = errors[0];

        for(int i = 1; i < values.length; ++i) {
            float error = errors[i];
            if (error > largest) {
                largest = error;
                index = i;
            }
        }

        ++values[index];
    }

    /**
     * Returns the first pattern whose variance against counters is under 0.2, allowing 0.45 per
     * element, not necessarily the closest, so the order of patterns matters; with no match it
     * throws NotFoundException.
     */
    public static int findBestMatch(int[] counters, int[][] patterns) throws NotFoundException {
        for(int i = 0; i < patterns.length; ++i) {
            if (patternMatchVariance(counters, patterns[i], 0.45F) < 0.2F) {
                return i;
            }
        }

        throw NotFoundException.getNotFoundInstance();
    }

    public final int[] getCounts() {
        return this.counts;
    }

    public final int[] getOddCounts() {
        return this.oddCounts;
    }

    public final int[] getWidths() {
        return this.widths;
    }

    public final float[] getEvenRoundingErrors() {
        return this.evenRoundingErrors;
    }

    public final int[] getEvenCounts() {
        return this.evenCounts;
    }

    public final float[] getOddRoundingErrors() {
        return this.oddRoundingErrors;
    }
}
