package app.callbacks2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

public final class CompatHelper implements yb.a_2.a_3, ic.v_2.a_2, l6.y_2.a_2, hc.f.a_2, bb.c_2.a_2.a_3 {

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String appendBoth(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    @Override
    public Object apply(Object obj) {
        Throwable e = (Throwable) obj;
        // The argument must be a Throwable, otherwise a ClassCastException is thrown. It becomes
        // the cause of the timeout exception.
        throw new m6.a_2("Timed out while trying to acquire the lock.", e);
    }

    public static void failNull(Object e) {
        // This always throws NullPointerException, whatever the argument.
        throw null;
    }

    @Override
    public void a(Object obj, ic.r.a_2 info) {
        ((ic.e_2) obj).a();
    }

    @Override
    public void b(yb.b_2 item) {
        return;
    }

    @Override
    public String c(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // minSdkVersion exists on ApplicationInfo only from API 24. Below that, or without
        // application info, this returns "".
        return applicationInfo != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }
}
