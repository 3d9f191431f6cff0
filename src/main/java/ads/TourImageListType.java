package ads;

import java.util.List;

import com.elverel.stepupgujarat.beans.TourImage;

/**
 * Its field b supplies the List<TourImage> type that TourDetailCallback passes to Gson.
 */
public final class TourImageListType extends oc.a_2<List<TourImage>> {
}
