/*
 * Stores lists as JSON strings in the app's default SharedPreferences and reads them back. Each
 * save serialises the whole list with Gson and overwrites its key. Each get deserialises with a
 * type token, so the elements come back as their bean class rather than as generic maps. When a
 * key was never written, the empty default makes Gson return null, so every getter can return
 * null. Gson builds an ArrayList for a List type, which lets the results be held as ArrayList.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import com.elverel.stepupgujarat.beans.Banner;
import com.elverel.stepupgujarat.beans.BannerAd;
import com.elverel.stepupgujarat.beans.BookItem;
import com.elverel.stepupgujarat.beans.CategoryBean;
import com.elverel.stepupgujarat.beans.QuestionBean;
import com.elverel.stepupgujarat.beans.SliderButton;
import com.elverel.stepupgujarat.beans.SubCategoryParcel;

import java.util.ArrayList;
import java.util.List;

import ads.PostBean;
import app.reflect.TypeTokenBase;

public final class PreferenceStore {

    public static final int defaultIndex=0;

    static {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * Reads the DailyFeed key; no method here writes it.
     */
    public static ArrayList getDailyFeed(Activity activityCtx) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activityCtx);
        Gson gson = new Gson();
        String jsonText = pref.getString("DailyFeed", "");
        ArrayList<PostBean> list = gson.fromJson(jsonText, new DailyFeedListToken().type);
        return list;
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk later, so getQuizList
     * called right afterwards already sees this list.
     */
    public static void saveQuizList(Activity activityCtx, ArrayList list) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activityCtx);
        SharedPreferences.Editor editor = pref.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString("ARRAY_QUIZ", json);
        editor.apply();
    }

    public static ArrayList getQuizList(Activity activityCtx) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activityCtx);
        Gson gson = new Gson();
        String jsonText = pref.getString("ARRAY_QUIZ", "");
        ArrayList<QuestionBean> list = gson.fromJson(jsonText, new QuizListToken().type);
        return list;
    }

    /**
     * Uses the key HomeSliderBottom, the same key getHomeSliders reads.
     */
    public static void saveHomeSliders(FragmentActivity activityCtx, ArrayList list) {
        FragmentActivity activity = activityCtx;
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);

        SharedPreferences.Editor editor = pref.edit();

        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString("HomeSliderBottom", json);
        editor.apply();
    }

    /**
     * Top and bottom sub-categories share an element type but use separate keys and separate token
     * classes.
     */
    public static ArrayList getSubCategoryTop(Activity activityCtx) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activityCtx);
        Gson gson = new Gson();
        String jsonText = pref.getString("SubCategoryTop", "");
        ArrayList<SubCategoryParcel> list = gson.fromJson(jsonText, new SubCategoryTopToken().type);
        return list;
    }

    public static ArrayList getSubCategoryBottom(Activity activityCtx) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activityCtx);
        Gson gson = new Gson();
        String jsonText = pref.getString("SubCategoryBottom", "");
        ArrayList<SubCategoryParcel> list = gson.fromJson(jsonText, new SubCategoryBottomToken().type);
        return list;
    }

    /**
     * Reads the list written by saveHomeSliders.
     */
    public static ArrayList getHomeSliders(Activity activityCtx) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activityCtx);
        Gson gson = new Gson();
        String jsonText = pref.getString("HomeSliderBottom", "");
        ArrayList<SliderButton> list = gson.fromJson(jsonText, new HomeSliderToken().type);
        return list;
    }

    /**
     * Written under BannerImg, the key getBannerList reads.
     */
    public static void saveBannerList(FragmentActivity activityCtx, ArrayList list) {
        FragmentActivity activity = activityCtx;
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = pref.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString("BannerImg", json);
        editor.apply();
    }

    public static ArrayList<Banner> getBannerList(Context activity) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
        Gson gson = new Gson();
        String jsonText = pref.getString("BannerImg", "");
        // An anonymous TypeTokenBase subclass is used here in place of a named token class; its
        // generic supertype carries List<Banner> the same way.
        ArrayList<Banner> list = gson.fromJson(jsonText, new TypeTokenBase<List<Banner>>() {
        }.type);
        return list;
    }

    /**
     * Accepts any Context, unlike the other savers; ARRAY_ZOOM_Sponsor has no matching getter in
     * this class.
     */
    public static void saveZoomSponsors(Context activityCtx, ArrayList list) {
        Context activity = activityCtx;
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);

        SharedPreferences.Editor editor = pref.edit();

        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString("ARRAY_ZOOM_Sponsor", json);
        editor.apply();
    }

    public static ArrayList getPositiveWordCategories(Activity activityCtx) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activityCtx);
        Gson gson = new Gson();
        String jsonText = pref.getString("PositiveWrdCat", "");
        ArrayList<CategoryBean> list = gson.fromJson(jsonText, new PositiveWordListToken().type);
        return list;
    }

    /**
     * Reads the FBARRAY key through an anonymous token for List<BannerAd>.
     */
    public static ArrayList<BannerAd> getFbList(Context activity) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
        Gson gson = new Gson();
        String jsonText = pref.getString("FBARRAY", "");
        ArrayList<BannerAd> list = gson.fromJson(jsonText, new TypeTokenBase<List<BannerAd>>() {
        }.type);
        return list;
    }

    /**
     * Reads the BookLocalUser key through BookListToken.
     */
    public static ArrayList getBookLocalUsers(Activity activityCtx) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activityCtx);
        Gson gson = new Gson();
        String jsonText = pref.getString("BookLocalUser", "");
        ArrayList<BookItem> list = gson.fromJson(jsonText, new BookListToken().type);
        return list;
    }
}
