/*
 * Wraps ZXing's Version so that a bad dimension raises NotFoundException instead of
 * FormatException, and exposes only the dimension and the alignment centres.
 */
package com.huawei.hms.scankit.detector;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

/** ZXing's QR version, looked up by the symbol's dimension in modules. */
public final class Version {
    private final com.google.zxing.qrcode.decoder.Version version;

    private Version(com.google.zxing.qrcode.decoder.Version version) {
        this.version = version;
    }

    /** A dimension that is not 1 mod 4, or outside versions 1 to 40, is not found. */
    public static Version getVersionForDimension(int dimension) throws NotFoundException {
        try {
            // ZXing takes (dimension - 17) / 4, so 21 gives version 1 and 25 gives version 2.
            return new Version(com.google.zxing.qrcode.decoder.Version.getProvisionalVersionForDimension(dimension));
        } catch (FormatException e) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    public int getDimension() {
        return version.getDimensionForVersion();
    }

    public int[] getAlignmentPatternCenters() {
        return version.getAlignmentPatternCenters();
    }
}
