/*
 * Reads a Data Matrix symbol from a BarcodeBitmap and returns it as a Result with format
 * DATA_MATRIX. Without the PURE_BARCODE hint, a rectangle detector finds four corner points.
 * Transition counts along the edges then give the module grid size, and a perspective transform
 * maps module centers onto the image for sampling. With the hint, the symbol is read straight from
 * the black matrix, between the two bound arrays from i() and d(), using a stride measured along
 * the first row. Both paths hand a matrix to decoder.b and copy its text, raw bytes and any
 * metadata into the Result.
 */
package app.barcode;

import barcode.Reader;
import barcode.Result;
import barcode.ResultPoint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.datamatrix.decoder.b_2;

import detection.RectangleDetector;

import geometry.PerspectiveTransform;

import image.binarizer.DecoderResult;
import image.binarizer.GridSampler;

import imaging.BarcodeBitmap;

import java.util.List;
import java.util.Map;

public final class DataMatrixReader implements Reader {
    /**
     * Zero-length point array shared by every pure-barcode result, since that path locates no
     * corners.
     */
    public static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];
    /**
     * One decoder instance kept for the reader's lifetime and used by both decoding paths.
     */
    public final b_2 decoder = new b_2(0);

    @Override
    public final Result decode(BarcodeBitmap binaryBitmap) throws ChecksumException, FormatException, NotFoundException {
        // Passing null hints sends the bitmap down the detector path.
        return decode(binaryBitmap, null);
    }

    @Override
    public final void reset() {
    }

    @Override
    public Result decode(BarcodeBitmap binaryBitmap, Map<DecodeHintType, ?> map) throws ChecksumException, FormatException, NotFoundException {
        ResultPoint[] resultPointArr;
        DecoderResult decoderResult;
        // A null map, or one without PURE_BARCODE, selects corner detection; only the hint's
        // presence matters, not its value.
        if (map == null || !map.containsKey(DecodeHintType.PURE_BARCODE)) {
            BarcodeBitmap detector = new BarcodeBitmap(binaryBitmap.getBlackMatrix(), 20);
            // The corner search runs in this order: rectangle detection, corner finding,
            // refinement of the same array, then the fourth corner stored at index 3.
            ResultPoint[] detect = detector.findCorners(((RectangleDetector) detector.data).detect());
            detector.refineCorners(detect);
            detect[3] = detector.findFourthCorner(detect);
            // Without a fourth corner no grid can be mapped, so the read fails with
            // NotFoundException.
            if (detect[3] != null) {
                ResultPoint[] centered = detector.centerPoints(detect);
                ResultPoint resultPoint = centered[0];
                ResultPoint resultPoint2 = centered[1];
                ResultPoint resultPoint3 = centered[2];
                ResultPoint resultPoint4 = centered[3];
                // Module counts are the transitions between centered corners 0 and 3 (top) and
                // between 2 and 3 (right), plus one; e.g. 13 transitions give 14 modules, while 14
                // give 15, which the next step raises to 16.
                int dimensionTop = detector.countTransitions(resultPoint, resultPoint4) + 1;
                int dimensionRight = detector.countTransitions(resultPoint3, resultPoint4) + 1;
                // Both dimensions are rounded up to an even number.
                if ((dimensionTop & 1) == 1) {
                    dimensionTop++;
                }
                if ((dimensionRight & 1) == 1) {
                    dimensionRight++;
                }
                // Nearly square symbols are sampled as squares.
                if (dimensionTop * 4 < dimensionRight * 7 && dimensionRight * 4 < dimensionTop * 7) {
                    dimensionTop = Math.max(dimensionTop, dimensionRight);
                    dimensionRight = dimensionTop;
                }
                com.google.zxing.common.b_2 image = (com.google.zxing.common.b_2) detector.image;
                GridSampler gridSampler = GridSampler.instance;
                // Module centers lie from 0.5 to dimension minus 0.5; e.g. a 24-module side spans
                // 0.5 to 23.5.
                float f = dimensionTop - 0.5F;
                float f1 = dimensionRight - 0.5F;
                // The source corners (0.5,0.5), (f,0.5), (f,f1) and (0.5,f1) map to centered
                // points 0, 3, 2 and 1, so dimensionTop is the sampled width and dimensionRight
                // the height.
                com.google.zxing.common.b_2 bits = gridSampler.sampleGrid(image, dimensionTop, dimensionRight,
                        PerspectiveTransform.quadToQuad(0.5F, 0.5F, f, 0.5F, f, f1, 0.5F, f1,
                                resultPoint.x, resultPoint.y, resultPoint4.x, resultPoint4.y,
                                resultPoint3.x, resultPoint3.y, resultPoint2.x, resultPoint2.y));
                // The points are stored in centered order 0 to 3 and read back from data as the
                // result points.
                BarcodeBitmap detector2 = new BarcodeBitmap(bits, new ResultPoint[]{resultPoint, resultPoint2, resultPoint3, resultPoint4});
                decoderResult = this.decoder.b(detector2.getBits());
                resultPointArr = (ResultPoint[]) detector2.data;
            } else {
                throw NotFoundException.q;
            }
        } else {
            com.google.zxing.common.b_2 blackMatrix = binaryBitmap.getBlackMatrix();
            int[] topLeftOnBit = blackMatrix.i();
            int[] bottomRightOnBit = blackMatrix.d();
            // If either bound array is null, the read fails.
            if (topLeftOnBit == null || bottomRightOnBit == null) {
                throw NotFoundException.q;
            }
            int width = blackMatrix.o;
            int i = topLeftOnBit[0];
            int i2 = topLeftOnBit[1];
            // Walk right from the top left corner to measure the module size.
            while (i < width && blackMatrix.b(i, i2)) {
                i++;
            }
            // A walk that reaches the right edge fails here, and a zero-length run (i3 of 0) fails
            // below, since it would be a divisor.
            if (i == width) {
                throw NotFoundException.q;
            }
            int i3 = i - topLeftOnBit[0];
            if (i3 != 0) {
                int i4 = topLeftOnBit[1];
                int i5 = bottomRightOnBit[1];
                int i6 = topLeftOnBit[0];
                // The inclusive span is divided by the stride, and remainders are dropped; e.g. a
                // left bound of 10, a run ending at 14 and a right bound of 49 give stride 4 and
                // (49-10+1)/4 = 10 columns.
                int i7 = ((bottomRightOnBit[0] - i6) + 1) / i3;
                int i8 = ((i5 - i4) + 1) / i3;
                // A span shorter than one stride gives zero modules and fails.
                if (i7 <= 0 || i8 <= 0) {
                    throw NotFoundException.q;
                }
                // Sampling starts half a stride in; with stride 4 from x 10, the columns are read
                // at 12, 16, 20 and so on.
                int i9 = i3 / 2;
                int i10 = i4 + i9;
                int i11 = i6 + i9;
                com.google.zxing.common.b_2 bitMatrix = new com.google.zxing.common.b_2(i7, i8);
                // Rows step by i3 from i10 and columns from i11, and j is called on the matching
                // cell wherever blackMatrix.b holds.
                for (int i12 = 0; i12 < i8; i12++) {
                    int i13 = (i12 * i3) + i10;
                    for (int i14 = 0; i14 < i7; i14++) {
                        if (blackMatrix.b((i14 * i3) + i11, i13)) {
                            bitMatrix.j(i14, i12);
                        }
                    }
                }
                decoderResult = this.decoder.b(bitMatrix);
                resultPointArr = EMPTY_POINTS;
            } else {
                throw NotFoundException.q;
            }
        }
        // The Result takes the decoder's text and raw bytes with the found points, or with the
        // empty array on the pure path.
        Result result = new Result((String) decoderResult.text, (byte[]) decoderResult.rawBytes, resultPointArr, BarcodeFormat.DATA_MATRIX);
        List byteSegments = (List) decoderResult.byteSegments;
        // Metadata is added only for values the decoder produced.
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String str = (String) decoderResult.ecLevel;
        if (str != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, str);
        }
        return result;
    }
}
