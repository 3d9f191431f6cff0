package ads;

import com.elverel.stepupgujarat.beans.SponserAds;

import java.util.List;

/**
 * Supplies the List<SponserAds> type to Gson for the nested spons_adsv array.
 */
public final class SponsorAdsTypeToken extends oc.a_2<List<SponserAds>> {}
