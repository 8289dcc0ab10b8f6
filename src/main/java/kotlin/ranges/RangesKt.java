/*
 * Holds static helpers that forward to Kotlin's standard range functions: coercing values into
 * bounds or ranges, reversing an IntRange and stepping through one. The private constructor
 * prevents instances.
 */
package kotlin.ranges;

import androidx.compose.ui.unit.Dp;

import com.adapty.utils.TimeInterval;

public final class RangesKt extends kotlin.ranges.RangesKt___RangesKt {

    private RangesKt() {
    }
    
    public static Comparable c(Dp dp0, Dp dp1) {
        return kotlin.ranges.RangesKt___RangesKt.coerceAtMost(dp0, dp1);
    }

    public static Comparable f(Float v, ClosedFloatingPointRange closedFloatingPointRange) {
        return kotlin.ranges.RangesKt___RangesKt.coerceIn(v, closedFloatingPointRange);
    }

    /**
     * Example: d(15, 0..10) returns 10; coerceIn throws IllegalArgumentException when the range is
     * empty.
     */
    public static int d(int value, IntRange range) {
        return kotlin.ranges.RangesKt___RangesKt.coerceIn(value, range);
    }

    public static long e(long value, LongRange range) {
        return kotlin.ranges.RangesKt___RangesKt.coerceIn(value, range);
    }

    /**
     * Clamps at zero: a(-5L) returns 0 and a(7L) returns 7.
     */
    public static long a(long j) {
        return kotlin.ranges.RangesKt___RangesKt.coerceAtLeast(j, 0L);
    }

    public static Comparable b(Comparable comparable, TimeInterval timeInterval) {
        return kotlin.ranges.RangesKt___RangesKt.coerceAtLeast(comparable, timeInterval);
    }

    /**
     * Reversing 1..4 yields a progression that iterates 4, 3, 2, 1.
     */
    public static IntProgression g(IntRange range) {
        return kotlin.ranges.RangesKt___RangesKt.reversed(range);
    }

    /**
     * The arguments come in the opposite order from step(range, step); Kotlin's step requires a
     * positive step and throws IllegalArgumentException otherwise.
     */
    public static IntProgression h(int step, IntRange range) {
        return kotlin.ranges.RangesKt___RangesKt.step(range, step);
    }
}
