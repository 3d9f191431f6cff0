/*
 * Attaches one throwable to another as suppressed. On Android below API 19 it falls back to the
 * superclass behaviour; otherwise it uses Throwable.addSuppressed. The API level is read once by
 * reflection in the nested holder.
 */
package app.compat;

import pf.f;

public class SuppressionStrategy extends lf.a_2 {
    @Override
    public final void a(Throwable cause, Throwable exception) {
        f.f(cause, "cause");
        f.f(exception, "exception");
        // A null API level means it could not be read, so the code uses addSuppressed.
        if (SdkIntHolder.sdkInt != null && SdkIntHolder.sdkInt.intValue() < 19) {
            super.a(cause, exception);
        }
        else {
            cause.addSuppressed(exception);
        }
    }

    public static final class SdkIntHolder {

        public static final Integer sdkInt;

        static {
            Integer version;
            Object obj;
            try {
                obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            } catch (Throwable e) {
                obj = null;
            }
            if (obj instanceof Integer) {
                version = (Integer) obj;
            }
            else {
                version = null;
            }
            // Zero or negative values are treated as unreadable and become null.
            sdkInt = version == null || version.intValue() > 0 ? version : null;
        }
    }
}
