/*
 * Holds static switches and a shared deque of estimated dimensions. The deque is a
 * ConcurrentLinkedDeque, so threads can add to it and clear it without locks; the booleans are
 * plain fields.
 */
package com.huawei.hms.scankit.detector;

import java.util.Deque;
import java.util.concurrent.ConcurrentLinkedDeque;

/** MatrixDetector's switches, and the dimensions it estimated (ScanUtil clears them before each decode). */
public final class ScanConfig {
    public static final Deque<Integer> dimensions = new ConcurrentLinkedDeque<>();
    /** Both on: sample cells over the whole image, which then must be exactly the symbol. */
    public static boolean fullGridSampling;
    public static boolean sampleAllModules;
    /** Both on: fit the transform to every alignment pattern found. */
    public static boolean refineAlignments = true;
    public static boolean refineTransforms = true;
    /** [0] on: for version 3 search the alignment pattern with allowances 2 to 8 (else 4 to 16). */
    public static final boolean[] alignmentSizes = {false};
}
