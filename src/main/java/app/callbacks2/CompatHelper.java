/*
 * Groups small static string helpers with a keyword selection listener that does nothing and a
 * lookup of the app's minimum SDK level; the members share no state.
 */
package app.callbacks2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.elverel.stepupgujarat.beans.KeywordEntry;
import com.elverel.stepupgujarat.customviews.MultiSearchKeyword;

import java.util.List;

public final class CompatHelper implements MultiSearchKeyword.MultiSpinnerListener {

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String appendBoth(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    /**
     * Always ends by raising a NullPointerException, because throwing a null reference does that;
     * the argument is not used.
     */
    public static void failNull(Object e) {
        throw null;
    }

    @Override
    public void onItemsSelected(List<KeywordEntry> items) {
        return;
    }

    /**
     * ApplicationInfo.minSdkVersion exists only from API 24, so older devices or a missing
     * ApplicationInfo yield an empty string.
     */
    public String c(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return applicationInfo != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }
}
