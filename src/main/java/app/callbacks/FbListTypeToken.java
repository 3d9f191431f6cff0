/*
 * Captures List<BannerAd> so Gson can deserialize the ad list's element type.
 */
package app.callbacks;

import com.google.gson.reflect.TypeToken;
import com.elverel.stepupgujarat.beans.BannerAd;

import java.util.List;

public final class FbListTypeToken extends TypeToken<List<BannerAd>> {

}
