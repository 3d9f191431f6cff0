/*
 * Keeps List<PostBean> as a generic supertype for reflection; getDailyFeed passes its type to
 * Gson.
 */
package app.callbacks;

import java.util.List;

import app.reflect.TypeTokenBase;
import ads.PostBean;

public final class DailyFeedListToken extends TypeTokenBase<List<PostBean>> {
}
