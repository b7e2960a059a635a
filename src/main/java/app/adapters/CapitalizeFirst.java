/*
 * A one-argument Kotlin function object that returns its string argument with the first character
 * in title case when that character is lower case. The single shared INSTANCE can be passed to
 * Kotlin code that takes a function of one argument.
 */
package app.adapters;

import java.util.Locale;

public final class CapitalizeFirst extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final CapitalizeFirst INSTANCE = new CapitalizeFirst();

    public CapitalizeFirst() {
        // The 1 passed to Lambda is the function's arity.
        super(1);
    }

    // Upper-cases the first character of the given string using the default locale
    @Override
    public final Object invoke(Object p1) {
        // The cast means a non-String argument throws ClassCastException, and a null one fails at
        // length().
        String it = (String) p1;
        // An empty string is returned unchanged.
        if (it.length() > 0) {
            StringBuilder builder = new StringBuilder();
            char first = it.charAt(0);
            String head;
            // Only a lower-case first character changes: "hello" becomes "Hello", while "Hello"
            // and "1abc" come back as they were. Title case uses the device's default locale, so
            // the result can depend on the language setting.
            if (Character.isLowerCase(first)) {
                Locale locale = Locale.getDefault();
                head = kotlin.text.CharsKt.titlecase(first, locale);
            } else {
                head = String.valueOf(first);
            }
            builder = builder.append((Object) head);
            String rest = it.substring(1);
            builder = builder.append(rest);
            it = builder.toString();
        }
        return it;
    }
}
