/*
 * Turns a grayscale source into black and white pixels using luminance thresholds. Whole-image
 * conversion in b uses one global black point for sources under 40 pixels on either side. Larger
 * sources instead average 8x8 block black points over a 5x5 block neighbourhood, and the result is
 * cached in matrix. Single-row conversion in c builds a 32-bucket histogram of the row, finds its
 * black point with estimateBlackPoint and applies a sharpening filter. buffer and histogram are
 * shared scratch space, so resetBuffers must run before each histogram is filled.
 */
package image.binarizer;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;

import java.lang.reflect.Array;

public final class HybridBinarizer extends s0.c_2 {
    public static final byte[] EMPTY_BYTES = new byte[0];
    public byte[] buffer;
    public BitMatrix matrix;
    /**
     * Holds 32 buckets, one per 8 luminance levels, indexed by luminance shifted right by 3.
     */
    public final int[] histogram;

    public HybridBinarizer(c7.c_2 source) {
        super(source);
        this.buffer = EMPTY_BYTES;
        this.histogram = new int[32];
    }

    /**
     * Finds two peaks in the histogram and returns the deepest valley between them, scaled back to
     * a luminance value.
     */
    public static int estimateBlackPoint(int[] buckets) {
        int i;
        int maxValue = 0;
        int maxBucketCount = 0;
        int maxValueIndex = 0;
        int length = buckets.length;
        for (i = 0; i < length; i++) {
            if (buckets[i] > maxValue) {
                maxValue = buckets[i];
                maxValueIndex = i;
            }
            if (buckets[i] > maxBucketCount) {
                maxBucketCount = buckets[i];
            }
        }
        int secondValueIndex = 0;
        int secondValue = 0;
        for (i = 0; i < length; i++) {
            int distanceToBiggest = i - maxValueIndex;
            // The second peak is weighted by the squared distance from the first. A bucket of 5 at
            // distance 10 (500) therefore beats a bucket of 50 at distance 2 (200), so a
            // well-separated peak wins over a neighbour of the tallest.
            int scaledValue = buckets[i] * distanceToBiggest * distanceToBiggest;
            if (scaledValue > secondValue) {
                secondValueIndex = i;
                secondValue = scaledValue;
            }
        }
        // Order the two peaks so that maxValueIndex holds the higher bucket index
        if (maxValueIndex <= secondValueIndex) {
            int temp = maxValueIndex;
            maxValueIndex = secondValueIndex;
            secondValueIndex = temp;
        }
        // Peaks no more than length/16 buckets apart, which is 2 for the 32-bucket histogram, are
        // too close to separate, so NotFoundException.q is thrown.
        if (maxValueIndex - secondValueIndex <= length / 16) {
            throw sneakyThrow(NotFoundException.q);
        }
        // Deepest valley between the two peaks
        int bestValueIndex = maxValueIndex - 1;
        int bestValue = -1;
        for (int x = maxValueIndex - 1; x > secondValueIndex; x--) {
            int fromSecond = x - secondValueIndex;
            // Each candidate is weighted by its squared distance from the lower peak, its linear
            // distance from the upper peak, and how far its count falls below the tallest bucket.
            // As a result, the chosen valley leans toward the higher-luminance peak.
            int score = fromSecond * fromSecond * (maxValueIndex - x) * (maxBucketCount - buckets[x]);
            if (score > bestValue) {
                bestValueIndex = x;
                bestValue = score;
            }
        }
        // Shifting by 3 turns a bucket index into the lowest luminance it covers; for example,
        // bucket 12 becomes 96.
        return bestValueIndex << 3;
    }

    @Override
    public s0.c_2 a(c7.c_2 source) {
        return new HybridBinarizer(source);
    }

    @Override
    public BitMatrix b() {
        // The matrix is built once, and later calls return the cached object.
        BitMatrix cached = matrix;
        if (cached != null) {
            return cached;
        }
        BitMatrix newMatrix;
        c7.c_2 source = (c7.c_2) this.a;
        int width = source.a;
        int height = source.b;
        // With both sides at least 40, subWidth and subHeight are at least 5, which the 5x5 window
        // in the block branch needs; smaller sources get one global threshold instead.
        if (width < 40 || height < 40) {
            // Small images: one global black point taken from four sample rows
            newMatrix = new BitMatrix(width, height);
            resetBuffers(width);
            int[] localBuckets = this.histogram;
            // Samples rows at 1/5 to 4/5 of the height and only the middle three fifths of each
            // row; for example, a height of 30 gives rows 6, 12, 18 and 24.
            for (int y = 1; y < 5; y++) {
                int row = (height * y) / 5;
                byte[] localLuminances = source.b(row, this.buffer);
                for (int x = width / 5; x < (width * 4) / 5; x++) {
                    localBuckets[(localLuminances[x] & 255) >> 3]++;
                }
            }
            int blackPoint = estimateBlackPoint(localBuckets);
            byte[] luminances = source.a();
            for (int y2 = 0; y2 < height; y2++) {
                int offset = y2 * width;
                for (int x2 = 0; x2 < width; x2++) {
                    // Pixels strictly below the black point are passed to newMatrix.j, whereas the
                    // block branch also passes pixels equal to its threshold.
                    if ((luminances[offset + x2] & 255) < blackPoint) {
                        newMatrix.j(x2, y2);
                    }
                }
            }
        } else {
            byte[] luminances2 = source.a();
            int subWidth = width >> 3;
            // Partial blocks are rounded up, so a width of 100 gives 13 columns of blocks.
            if ((width & 7) != 0) {
                subWidth++;
            }
            int subHeight = height >> 3;
            if ((height & 7) != 0) {
                subHeight++;
            }
            // Block offsets are clamped to these limits, so a final partial block is read as the
            // last 8 pixels and overlaps its neighbour: for width 100, block 12 starts at 92
            // instead of 96.
            int maxYOffset = height - 8;
            int maxXOffset = width - 8;
            int[][] blackPoints = (int[][]) Array.newInstance(Integer.TYPE, new int[]{subHeight, subWidth});
            // Black point of each 8x8 block
            for (int y = 0; y < subHeight; y++) {
                int yoffset = y << 3;
                if (yoffset > maxYOffset) {
                    yoffset = maxYOffset;
                }
                for (int x = 0; x < subWidth; x++) {
                    int xoffset = x << 3;
                    if (xoffset > maxXOffset) {
                        xoffset = maxXOffset;
                    }
                    int sum = 0;
                    int min = 255;
                    int max = 0;
                    for (int yy = 0, offset = yoffset * width + xoffset; yy < 8; yy++, offset += width) {
                        for (int xx = 0; xx < 8; xx++) {
                            int pixel = luminances2[offset + xx] & 255;
                            sum += pixel;
                            if (pixel < min) {
                                min = pixel;
                            }
                            if (pixel > max) {
                                max = pixel;
                            }
                        }
                        // Once the block has enough contrast only the sum of the remaining rows is needed
                        if (max - min > 24) {
                            for (yy++, offset += width; yy < 8; yy++, offset += width) {
                                for (int xx = 0; xx < 8; xx++) {
                                    sum += luminances2[offset + xx] & 255;
                                }
                            }
                        }
                    }
                    int average = sum >> 6;
                    if (max - min <= 24) {
                        // Low contrast: half the minimum, unless the minimum lies below the neighbours' black point
                        average = min / 2;
                        if (y > 0 && x > 0) {
                            // Uses the block above, the block to the left counted twice, and the
                            // upper-left block. All three are already computed because blocks are
                            // filled row by row, left to right.
                            int averageNeighborBlackPoint = (blackPoints[y - 1][x] + (2 * blackPoints[y][x - 1]) + blackPoints[y - 1][x - 1]) / 4;
                            if (min < averageNeighborBlackPoint) {
                                average = averageNeighborBlackPoint;
                            }
                        }
                    }
                    blackPoints[y][x] = average;
                }
            }
            newMatrix = new BitMatrix(width, height);
            // Threshold each block against the average black point of the surrounding 5x5 blocks
            for (int y = 0; y < subHeight; y++) {
                int yoffset = y << 3;
                if (yoffset > maxYOffset) {
                    yoffset = maxYOffset;
                }
                // The 5x5 window is centred on the block but pushed inward at the edges so it
                // stays inside the grid; for example, with subHeight 13, rows 0 and 1 use centre 2
                // and rows 11 and 12 use centre 10.
                int top = y < 2 ? 2 : Math.min(y, subHeight - 3);
                for (int x = 0; x < subWidth; x++) {
                    int xoffset = x << 3;
                    if (xoffset > maxXOffset) {
                        xoffset = maxXOffset;
                    }
                    int left = x < 2 ? 2 : Math.min(x, subWidth - 3);
                    int sum = 0;
                    for (int z = -2; z <= 2; z++) {
                        int[] blackRow = blackPoints[top + z];
                        sum += blackRow[left - 2] + blackRow[left - 1] + blackRow[left] + blackRow[left + 1] + blackRow[left + 2];
                    }
                    int average = sum / 25;
                    for (int yy = 0, offset = yoffset * width + xoffset; yy < 8; yy++, offset += width) {
                        for (int xx = 0; xx < 8; xx++) {
                            if ((luminances2[offset + xx] & 255) <= average) {
                                newMatrix.j(xoffset + xx, yoffset + yy);
                            }
                        }
                    }
                }
            }
        }
        matrix = newMatrix;
        return matrix;
    }

    /**
     * Binarizes row y, reusing the passed row when possible, with a threshold taken from that
     * row's own histogram.
     */
    @Override
    public BitArray c(int y, BitArray row) {
        c7.c_2 source = (c7.c_2) this.a;
        int width = source.a;
        // A null row, or one whose p is below width, is replaced by a new BitArray; otherwise its
        // words in o are zeroed so bits from earlier use do not remain.
        if (row == null || row.p < width) {
            row = new BitArray(width);
        } else {
            int length = row.o.length;
            for (int i = 0; i < length; i++) {
                row.o[i] = 0;
            }
        }
        resetBuffers(width);
        byte[] localLuminances = source.b(y, this.buffer);
        int[] localBuckets = this.histogram;
        int x = 0;
        for (int x2 = 0; x2 < width; x2++) {
            localBuckets[(localLuminances[x2] & 255) >> 3] = localBuckets[(localLuminances[x2] & 255) >> 3] + 1;
        }
        int blackPoint = estimateBlackPoint(localBuckets);
        int left;
        int center;
        // Rows of fewer than 3 pixels have no neighbours to filter, so each pixel is compared to
        // the black point directly.
        if (width < 3) {
            while (x < width) {
                if ((localLuminances[x] & 255) < blackPoint) {
                    row.p(x);
                }
                x++;
            }
        } else {
            left = localLuminances[0] & 255;
            center = localLuminances[1] & 255;
            for (x = 1; x < width - 1; x++) {
                int right = localLuminances[x + 1] & 255;
                // Sharpens each pixel against its two neighbours: left 100, centre 60 and right
                // 100 give (240 - 200) / 2 = 20, darker than the raw 60. The first and last pixels
                // are never tested in this path.
                if ((((center * 4) - left) - right) / 2 < blackPoint) {
                    row.p(x);
                }
                left = center;
                center = right;
            }
        }
        return row;
    }

    /**
     * Grows buffer only when it is too small, and clears every histogram bucket because the counts
     * accumulate with ++.
     */
    public final void resetBuffers(int size) {
        if (this.buffer.length < size) {
            this.buffer = new byte[size];
        }
        for (int i = 0; i < 32; i++) {
            this.histogram[i] = 0;
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
