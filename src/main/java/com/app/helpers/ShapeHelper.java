/*
 * Static helpers that each fold a short, fixed run of steps into one call: int arithmetic and
 * hashing, StringBuilder concatenation, reading parts of BouncyCastle ASN.1 objects, drawing lines
 * on an Android Path, and copying a shape's line and fill onto an ExtendPath. The class holds no
 * fields and the methods share no state, so they may be called in any order.
 */
package com.app.helpers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextUtils;

import com.dortalor.pdfreader.xs.common.autoshape.ExtendPath;
import com.dortalor.pdfreader.xs.common.bg.BackgroundAndFill;
import com.dortalor.pdfreader.xs.common.shape.AutoShape;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.util.Arrays;

public abstract class ShapeHelper {

    /**
     * Reads the element at index as an octet string and returns a copy of its bytes, so the caller
     * can change the result without touching the sequence; getInstance throws if that element is
     * not an octet string.
     */
    public static byte[] getOctetStringAt(ASN1Sequence sequence, int index) {
        return Arrays.clone(ASN1OctetString.getInstance(sequence.getObjectAt(index)).getOctets());
    }

    /**
     * Integer division truncates toward zero before the addend is applied: value 17, offset 2,
     * divisor 4, addend 1 gives 15/4 = 3, then 4; a divisor of 0 throws ArithmeticException.
     */
    public static int divideOffset(int value, int offset, int divisor, int addend) {
        return (value - offset) / divisor + addend;
    }

    public static int sumFour(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /**
     * Example: value 3, multiplier 4, addend 1, scale 31 gives (12 + 1) * 31 = 403; any overflow
     * wraps silently.
     */
    public static int multiplyAddScale(int value, int multiplier, int addend, int scale) {
        return (value * multiplier + addend) * scale;
    }

    /**
     * The line ends at (x, y + offset); the returned centre comes from rect alone and uses integer
     * division.
     */
    public static int lineToAndGetCenterX(float y, float offset, Path path, float x, Rect rect) {
        path.lineTo(x, y + offset);
        return rect.centerX();
    }

    public static int hashScale(int value, int seed, int scale) {
        // Integer.hashCode(value) is value itself, so 5, seed 1, scale 31 gives 6 * 31 = 186.
        return (Integer.hashCode(value) + seed) * scale;
    }

    public static int offsetDivide(int value, int offset, int subtrahend, int divisor) {
        // Example: 10 + 3 - 1 = 12, divided by 4 gives 3; fractions are dropped.
        return (value + offset - subtrahend) / divisor;
    }

    public static int hashStringScale(int value, int scale, String text) {
        return (text.hashCode() + value) * scale;
    }

    /**
     * Unboxing a null value throws NullPointerException; 2.5f with scale 1 rounds to 3.
     */
    public static int roundScaled(Float value, float scale) {
        return Math.round(value.floatValue() * scale);
    }

    public static Intent createIntent(Context context, String tag, Context packageContext, Class target) {
        // Throws NullPointerException carrying tag when context is null; the Intent is built from
        // packageContext, not from context.
        Intrinsics.checkNotNullExpressionValue(context, tag);
        return new Intent(packageContext, target);
    }

    public static BackgroundAndFill createFill(byte fillType) {
        BackgroundAndFill fill = new BackgroundAndFill();
        fill.setFillType(fillType);
        return fill;
    }

    public static Object getFromEnd(int index, ArrayList list) {
        // Index counts back from the end: 1 returns the last element, while 0 throws
        // IndexOutOfBoundsException.
        return list.get(list.size() - index);
    }

    public static String appendInt(int value, String text) {
        return new StringBuilder(text).append(value).toString();
    }

    // The int is the builder's initial capacity, not part of the text.
    public static String joinWithInt(int value, String first, String second, String third) {
        // A negative value makes the constructor throw NegativeArraySizeException.
        return new StringBuilder(value).append(first).append(second).append(third).toString();
    }

    public static String appendException(Exception e, StringBuilder builder) {
        // The builder is changed in place, and the returned text keeps whatever it held before.
        builder.append(e.toString());
        return builder.toString();
    }

    public static String concatException(String text, Exception e) {
        return new StringBuilder(text).append(e).toString();
    }

    /**
     * A null first argument throws NullPointerException in the constructor, while later null
     * arguments are written as "null".
     */
    public static String concatPair(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    public static String concatFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    public static String appendSequenceSize(ASN1Sequence sequence, StringBuilder builder) {
        // As in appendException, the returned text includes the builder's earlier content.
        builder.append(sequence.size());
        return builder.toString();
    }

    public static String appendTagNo(ASN1TaggedObject object, StringBuilder builder) {
        builder.append(object.getTagNo());
        return builder.toString();
    }

    public static StringBuilder buildIntString(int value, String prefix, String suffix) {
        // Returns the builder itself rather than a String, so the caller can keep appending.
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder buildMixed(int value, String first, String second, String third, String fourth) {
        // The int lands directly after first and before second.
        return new StringBuilder(first).append(value).append(second).append(third).append(fourth);
    }

    public static void putTwoEntries(int value, HashMap map, String key, int value1, String key1) {
        // Values are boxed; if key equals key1, the second put overwrites the first.
        map.put(key, Integer.valueOf(value));
        map.put(key1, Integer.valueOf(value1));
    }

    public static void lineToCenterY(Rect rect, float offset, Path path, float x) {
        // Unlike centerX, exactCenterY keeps the half: a rect from 0 to 5 gives 2.5.
        path.lineTo(x, rect.exactCenterY() + offset);
    }

    public static void applyShapePath(ExtendPath extendPath, Path sourcePath, AutoShape shape) {
        extendPath.setPath(sourcePath);
        extendPath.setLine(shape.getLine());
    }

    public static void copyShapeStyle(AutoShape shape, ExtendPath path) {
        path.setLine(shape.getLine());
        // The fill comes from the shape's line, not from the shape itself.
        path.setBackgroundAndFill(shape.getLine().getBackgroundAndFill());
    }
}
