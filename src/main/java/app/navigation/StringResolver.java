/*
 * Returns a string resource after two Kotlin null checks, each throwing NullPointerException with
 * a message that names the given expression text.
 */
package app.navigation;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/** The checked string lookup: the previous string must be non-null. */
public final class StringResolver {

    private StringResolver() {
    }

    public static String resolve(String prev, String prevExpr, Context context, int resId, String expr) {
        Intrinsics.checkNotNullExpressionValue(prev, prevExpr);
        String value = context.getString(resId);
        Intrinsics.checkNotNullExpressionValue(value, expr);
        return value;
    }
}
