/*
 * Attaches one throwable to another as suppressed. It calls Throwable.addSuppressed directly
 * unless the Android SDK level is known to be too low, in which case PlatformImplementations
 * handles it. The level is read only once, when AndroidVersion is first loaded.
 */
package exceptions;

import kotlin.internal.PlatformImplementations;
import kotlin.jvm.internal.Intrinsics;

public class SuppressedExceptionStrategy extends PlatformImplementations {

    public static final class AndroidVersion {

        // SDK level read reflectively; null when unavailable or not positive
        public static final Integer sdkInt;

        static {
            Integer num;
            try {
                // Where android.os.Build is absent, forName throws and the catch leaves num null.
                Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                num = (Integer) (obj instanceof Integer ? obj : null);
            } catch (Throwable unused) {
                num = null;
            }
            // Example: a level of 0 becomes null, which addSuppressed treats like an unknown
            // level.
            sdkInt = (num == null || num.intValue() <= 0) ? null : num;
        }
    }

    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        Integer num = AndroidVersion.sdkInt;
        // addSuppressed is used unless the SDK level is known to be below 19
        if (num == null || num.intValue() >= 19) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }
}
