/*
 * b and e are the same check, as are f and g; each throws when the value is null, and a compares
 * with null-safe equality.
 */
package id;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics checks: each member hands on to kotlin.jvm.internal.Intrinsics; callers pass the name before the value. */
public final class j_2 {
    public static boolean a(Object first, Object second) { return Intrinsics.areEqual(first, second); }
    public static void b(String expression, Object value) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void c(Object value) { Intrinsics.checkNotNull(value); }
    public static void e(String expression, Object value) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void f(String parameter, Object value) { Intrinsics.checkNotNullParameter(value, parameter); }
    public static void g(String parameter, Object value) { Intrinsics.checkNotNullParameter(value, parameter); }
    /**
     * Walks back from the bottom of the stack to the last frame of className and keeps only the
     * frames below it. With five frames and the match at index 1, frames 2 to 4 stay; with no
     * match the whole trace is kept.
     */
    public static void j(String className, Throwable t) { StackTraceElement[] s = t.getStackTrace(); int i = s.length; while (i > 0 && !className.equals(s[i - 1].getClassName())) i--; t.setStackTrace(java.util.Arrays.copyOfRange(s, i, s.length)); }
    public static void l(String property) { Intrinsics.throwUninitializedPropertyAccessException(property); }
}
