/*
 * Writes messages to android.util.Log at debug, info, warn or error according to a 1-based level.
 * Messages are dropped when their index is below the ordinal EnumOrdinals gives for minLevel.
 */
package crash.logging;

import android.util.Log;

import java.util.HashSet;

import util.EnumOrdinals;

public class AndroidLogger implements LogWriter {
    public final HashSet loggableTags = null;
    public final int minLevel;

    public AndroidLogger() {
        this.minLevel = 2;
    }

    public void println(int level, String tag, String msg) {
        // Levels start at 1; index 0 is debug, 1 info, 2 warn, 3 error
        int levelIndex = level - 1;
        // The tag set, when present, filters only debug messages; higher levels pass whatever
        // their tag.
        boolean isLoggable = (levelIndex >= EnumOrdinals.ordinal(this.minLevel)) && (this.loggableTags == null || levelIndex > 0 || this.loggableTags.contains(tag));
        if (!isLoggable) {
            return;
        }
        if (levelIndex == 0) {
            Log.d(tag, msg);
            return;
        }
        if (levelIndex == 1) {
            Log.i(tag, msg);
            return;
        }
        if (levelIndex != 2) {
            if (levelIndex != 3) {
                // Only levels 1 to 4 are valid; anything else throws.
                throw new RuntimeException("Should not reach here!");
            }
            Log.e(tag, msg);
            return;
        }
        Log.w(tag, msg);
    }
}
