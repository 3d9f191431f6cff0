/*
 * Carries the List<District> type that ProImageCallback passes to Gson.
 */
package app.feed;

import java.util.List;
import app.reflect.TypeTokenBase;

public final class ProImageListType
        extends TypeTokenBase<List<com.elverel.stepupgujarat.beans.District>> { }
