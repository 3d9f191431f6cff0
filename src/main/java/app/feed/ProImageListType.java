package app.feed;

import java.util.List;

/**
 * Fixes the type argument List<District>. ProImageCallback passes its b field to Gson as the
 * target type.
 */
public final class ProImageListType
        extends oc.a_2<List<com.elverel.stepupgujarat.beans.District>> { }
