/*
 * Static helpers for protobuf-style size arithmetic and for string building. tagOf maps a value's
 * Java type to a small type code. The size helpers add the size of a field number's tag, or of the
 * number itself, to running byte counts. The append helpers write into a caller's StringBuilder
 * and return its whole contents.
 */
package com.evrivel.mobile.eossdk;

import com.google.android.libraries.play.games.internal.FieldSizes;
import com.google.protobuf.CodedOutputStream;

public abstract class ProtoUtils {

    private static final int BOOL_TAG = 1;
    private static final int STRING_TAG = 2;
    private static final int I64_TAG = 3;
    private static final int DBL_TAG = 4;

    /**
     * Types are checked as String, Boolean, Long, Double in that order. An Integer or any other
     * type throws AssertionError, and null throws NullPointerException from getClass.
     */
    public static int tagOf(Object obj) {
        if (obj instanceof String) {
            return STRING_TAG;
        } else if (obj instanceof Boolean) {
            return BOOL_TAG;
        } else if (obj instanceof Long) {
            return I64_TAG;
        } else if (obj instanceof Double) {
            return DBL_TAG;
        } else {
            throw new AssertionError("invalid tag type: ".concat(String.valueOf(obj.getClass())));
        }
    }

    /**
     * For example, if tagSize(1) is 1, then fieldSize3(1, 5, 10) is 16.
     */
    public static int fieldSize3(int number, int sum, int oldSize) {
        return (FieldSizes.tagSize(number) + sum) + oldSize;
    }

    public static int fieldSize4(int number, int sum, int oldSize1, int oldSize2) {
        return sum + FieldSizes.tagSize(number) + oldSize1 + oldSize2;
    }

    public static String appendIntToString(int value, String str) {
        return new StringBuilder(str).append(value).toString();
    }

    /**
     * getCanonicalName is null for anonymous and local classes, so "null" is appended for them.
     */
    public static String appendClassName(Class clazz, StringBuilder sb) {
        sb.append(clazz.getCanonicalName());
        return sb.toString();
    }

    public static String appendStringAndInt(StringBuilder sb, String str, int value) {
        sb.append(str);
        sb.append(value);
        return sb.toString();
    }

    public static String appendThreeStrings(StringBuilder sb, String s1, String s2, String s3) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        return sb.toString();
    }

    /**
     * The value goes between s1 and s2: ("a", "b", 3) gives "a3b".
     */
    public static StringBuilder newBuilderWithInt(String s1, String s2, int value) {
        return new StringBuilder(s1).append(value).append(s2);
    }

    /**
     * Null returns at once; any other value reaches the LogHelper call.
     */
    public static void triggerIfNotNull(Object obj) {
        if (obj == null) {
            return;
        }

        androidx.core.view.LogHelper.unexpectedValue();
    }

    /**
     * computeTagSize gives the varint size of the field's tag: 1 byte for fields 1 to 15 and 2 for
     * 16 to 2047, so varintFieldSize3(1, 5, 10) is 16.
     */
    public static int varintFieldSize3(int number, int sum, int oldSize) {
        return (CodedOutputStream.computeTagSize(number) + sum) + oldSize;
    }

    /**
     * This adds the varint size of number as a plain value, not of its tag. For example, 300 takes
     * 2 bytes, so varintFieldSize4(300, 1, 2, 3) is 8.
     */
    public static int varintFieldSize4(int number, int sum, int oldSize1, int oldSize2) {
        return sum + CodedOutputStream.computeUInt32SizeNoTag(number) + oldSize1 + oldSize2;
    }
}
