/*
 * Keeps the app's small persistent settings in one private SharedPreferences file named
 * STEPUPKUTCH, reached through typed getters and setters that each map to a fixed key string.
 * Callers obtain the shared object through getInstance and pass a Context to each accessor,
 * because the store keeps no Context of its own. Each setter opens a fresh editor, keeps it in the
 * editor field, puts its value and calls apply(), which updates the in-memory values at once and
 * writes to disk in the background; saveDates is the one setter that puts several keys in one
 * batch. Getters read the same file and return a fixed default when a key is absent, so a getter
 * and its setter must use exactly the same key string and value type.
 */
package app.prefs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * All persisted values live in the preferences file rather than in fields, so any instance,
 * whether from getInstance or new, reads and writes the same data.
 */
public final class PreferenceStore {

    /**
     * Holds the editor opened by the most recent setter call; each setter replaces it before using
     * it, so no setter depends on what an earlier call left here.
     */
    public SharedPreferences.Editor editor;
    /**
     * Lazily created singleton; it stays null until the first getInstance call.
     */
    public static PreferenceStore instance;

    /**
     * Returns the same object on every call once it has been created, building it on first use.
     */
    public static PreferenceStore getInstance() {
        if (instance == null) {
            // The outer check skips locking once the instance exists; locking happens only while
            // it is still null.
            synchronized (PreferenceStore.class) {
                // Re-checks inside the lock so that a thread that waited while another thread
                // created the instance does not build a second one.
                if (instance == null) {
                    instance = new PreferenceStore();
                }
            }
        }
        return instance;
    }

    /**
     * Returns "" when QuizProfileImage was never written, so an empty result cannot be told apart
     * from an explicitly stored empty string.
     */
    public String getQuizProfileImage(Context context) {
        // getSharedPreferences returns the same shared file for the same name, and MODE_PRIVATE
        // limits it to this app, so every accessor here sees one common set of values.
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getString("QuizProfileImage", "");
    }
    /**
     * Stores the string under QuizProfileImage, the key getQuizProfileImage reads.
     */
    public void setQuizProfileImage(Context context, String str) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putString("QuizProfileImage", str);
        // apply() returns without waiting for the disk write, yet a getter called right after
        // already sees the new value, because the in-memory copy is updated first.
        editor.apply();
    }

    /**
     * Returns "" until setQuizId has stored a value under QuizID.
     */
    public String getQuizId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getString("QuizID", "");
    }

    public void setQuizId(Context context, String str) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putString("QuizID", str);
        editor.apply();
    }

    /**
     * Returns "" while RecentActTEXT is unset.
     */
    public String getRecentActText(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getString("RecentActTEXT", "");
    }
    /**
     * Reads the string key RefreshLevel, which is separate from the boolean ISREFRESH behind
     * isRefreshRequired and setRefreshRequired.
     */
    public String getRefreshLevel(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getString("RefreshLevel", "");
    }

    public void setRefreshLevel(Context context, String str) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putString("RefreshLevel", str);
        editor.apply();
    }

    /**
     * Stores the string under QuizDate; a later call overwrites the earlier value.
     */
    public void setQuizDate(Context context, String str) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putString("QuizDate", str);
        editor.apply();
    }
    /**
     * Returns 0 when NotiCount is unset; for example, a call before any setNotiCount returns 0,
     * and after setNotiCount(context, 3) it returns 3.
     */
    public int getNotiCount(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getInt("NotiCount", 0);
    }

    /**
     * Stores an int, so NotiCount must always be read with getInt; reading it with getString would
     * throw ClassCastException in SharedPreferences.
     */
    public void setNotiCount(Context context, int cnt) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putInt("NotiCount", cnt);
        editor.apply();
    }

    /**
     * Writes the boolean FIRSTTIME; the value replaces whatever was stored before.
     */
    public void setFirstTime(Context context, boolean isFirstTime) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putBoolean("FIRSTTIME", isFirstTime);
        editor.apply();
    }
    /**
     * Stores the int under the key spelled ISLANGAUGE, the exact string getLanguage reads.
     */
    public void setLanguage(Context context, int language) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putInt("ISLANGAUGE", language);
        editor.apply();
    }


    /**
     * Defaults to 1 rather than 0, so before any setLanguage call this returns 1, and only after
     * setLanguage(context, 2) does it return 2.
     */
    public int getLanguage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getInt("ISLANGAUGE", 1);
    }

    /**
     * TopImg, TopType, TopLink and TopYoutubeLink are independent string keys, each returning ""
     * on its own while unset; the Bottom getters follow the same pattern with their own keys.
     */
    public String getTopImg(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getString("TopImg", "");
    }

    public String getTopType(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getString("TopType", "");
    }

    /**
     * Takes an Activity rather than a Context, so it can be called only from code that holds an
     * Activity; the value comes from the guj_today key written by saveDates.
     */
    public String getGujToday(Activity context) {
        SharedPreferences savedatePref = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return savedatePref.getString("guj_today", "");
    }

    public String getTopLink(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getString("TopLink", "");
    }

    public String getTopYoutubeLink(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getString("TopYoutubeLink", "");
    }

    /**
     * Returns "" while BottomImg is unset; this key is separate from TopImg.
     */
    public String getBottomImg(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getString("BottomImg", "");
    }

    /**
     * Writes all four date keys through one editor and a single apply(), so a reader sees either
     * the old set or the new set, never a mix. getGujToday reads back the guj_today value stored
     * here.
     */
    public void saveDates(Context mContext, String eu_date, String year, String date, String today) {
        editor = mContext.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putString("EngDate", eu_date);
        editor.putString("guj_year", year);
        editor.putString("guj_date", date);
        editor.putString("guj_today", today);
        editor.apply();
    }

    public String getBottomLink(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getString("BottomLink", "");
    }

    /**
     * Requires an Activity; writes the key spelled FIREBASEVERION, which getFirebaseVersion reads
     * with a default of false.
     */
    public void setFirebaseVersion(Activity context, boolean firebaseVersion) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putBoolean("FIREBASEVERION", firebaseVersion);
        editor.apply();
    }

    public String getBottomType(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getString("BottomType", "");
    }

    public String getBottomYoutubeLink(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getString("BottomYoutubeLink", "");
    }

    /**
     * Writes the boolean NOTIPOSITIVE, replacing any earlier value.
     */
    public void setNotiPositive(Context context, boolean notiPositive) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putBoolean("NOTIPOSITIVE", notiPositive);
        editor.apply();
    }

    /**
     * Writes NOTIJOB, which isNotiJob reads; that getter defaults to false, so the flag reads as
     * off until this stores true.
     */
    public void setNotiJob(Context context, boolean notiPositive) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putBoolean("NOTIJOB", notiPositive);
        editor.apply();
    }

    public boolean isNotiJob(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getBoolean("NOTIJOB", false);
    }

    /**
     * Writes NOTIGOVT for isNotiGovt; like the other notification flags here it is a separate key
     * that defaults to false.
     */
    public void setNotiGovt(Context context, boolean notiPositive) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putBoolean("NOTIGOVT", notiPositive);
        editor.apply();
    }

    public boolean isNotiGovt(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getBoolean("NOTIGOVT", false);
    }

    /**
     * Writes NOTIBOOK for isNotiBook, default false.
     */
    public void setNotiBook(Context context, boolean notiPositive) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putBoolean("NOTIBOOK", notiPositive);
        editor.apply();
    }

    public boolean isNotiBook(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getBoolean("NOTIBOOK", false);
    }

    /**
     * Writes NOTIEVENT for isNotiEvent, default false.
     */
    public void setNotiEvent(Context context, boolean notiPositive) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putBoolean("NOTIEVENT", notiPositive);
        editor.apply();
    }

    public boolean isNotiEvent(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getBoolean("NOTIEVENT", false);
    }

    /**
     * Writes NOTITOUR for isNotiTour, default false.
     */
    public void setNotiTour(Context context, boolean notiPositive) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putBoolean("NOTITOUR", notiPositive);
        editor.apply();
    }

    public boolean isNotiTour(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getBoolean("NOTITOUR", false);
    }

    /**
     * Writes NOTINEWS for isNotiNews, default false.
     */
    public void setNotiNews(Context context, boolean notiPositive) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putBoolean("NOTINEWS", notiPositive);
        editor.apply();
    }

    public boolean isNotiNews(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getBoolean("NOTINEWS", false);
    }

    /**
     * Writes NOTITIT, a key separate from the POSTNOTITIT written by setPostNotiTit.
     */
    public void setNotiTit(Context context, boolean notiPositive) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putBoolean("NOTITIT", notiPositive);
        editor.apply();
    }

    public void setPostNotiTit(Context context, boolean notiPositive) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putBoolean("POSTNOTITIT", notiPositive);
        editor.apply();
    }

    /**
     * Defaults to true, unlike the other boolean flags here, so music reads as on until
     * setMusicEnabled stores false.
     */
    public boolean isMusic(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getBoolean("Music", true);
    }

    /**
     * Writes FROMMAIN; a later call replaces the value, so the flag holds only the last value
     * written.
     */
    public void setFromMain(Context context, boolean from) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putBoolean("FROMMAIN", from);
        editor.apply();
    }

    /**
     * Writes the key spelled CATPOSITIV, which getCatPositive reads back.
     */
    public void setCatPositive(Context context, String catPositive) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putString("CATPOSITIV", catPositive);
        editor.apply();
    }

    /**
     * Stores the token string under FIREBASE_TOKEN, read back by getFirebaseToken with a default
     * of "".
     */
    public void setFirebaseToken(Context context, String token) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putString("FIREBASE_TOKEN", token);
        editor.apply();
    }

    /**
     * DistPost holds a string and is read by getDistPost; the boolean DistPostFrom is a separate
     * key.
     */
    public void setDistPost(Context context, String token) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putString("DistPost", token);
        editor.apply();
    }

    /**
     * Writes IsFROMOTP, read by isFromOtp with a default of false.
     */
    public void setFromOtp(Context context, boolean isFrom) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putBoolean("IsFROMOTP", isFrom);
        editor.apply();
    }

    public void setFromPositive(Context context, boolean isFrom) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putBoolean("fromPositive", isFrom);
        editor.apply();
    }

    /**
     * Writes the boolean DistPostFrom, read by isDistPostFrom with a default of false.
     */
    public void setDistPostFrom(Context context, boolean isFrom) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putBoolean("DistPostFrom", isFrom);
        editor.apply();
    }

    public boolean isDistPostFrom(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getBoolean("DistPostFrom", false);
    }

    public void setFromFirst(Context context, boolean isFrom) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putBoolean("FROMFIRST", isFrom);
        editor.apply();
    }

    public void setFromEditCard(Context context, boolean fromEditCard) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putBoolean("FROMEDITCARD", fromEditCard);
        editor.apply();
    }

    /**
     * Requires an Activity; stores the boolean under NotSocial.
     */
    public void setNotSocial(Activity context, boolean fromNoti) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putBoolean("NotSocial", fromNoti);
        editor.apply();
    }

    public void setIsBacked(Context context, boolean isBacked) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isBacked", isBacked);
        editor.apply();
    }

    public void setIsResend(Context context, boolean isResend) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isResend", isResend);
        editor.apply();
    }

    /**
     * Writes IS_STATE_SELECTED; the value replaces whatever was stored before.
     */
    public void setIsStateSelected(Context context, boolean isStateSelected) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putBoolean("IS_STATE_SELECTED", isStateSelected);
        editor.apply();
    }

    public String getCatPositive(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getString("CATPOSITIV", "");
    }

    public String getBrandIdLower(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getString("brand_id", "");
    }

    /**
     * Writes BRAND_ID, the key getBrandId reads.
     */
    public void setBrandId(Context context, String brandId) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putString("BRAND_ID", brandId);
        editor.apply();
    }

    /**
     * BRANDNAME and BrandNameDas, written by setBrandNameDas, are separate keys that are stored
     * independently.
     */
    public void setBrandName(Context context, String brandId) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putString("BRANDNAME", brandId);
        editor.apply();
    }

    public void setBrandNameDas(Context context, String brandId) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putString("BrandNameDas", brandId);
        editor.apply();
    }

    /**
     * Stores the given string under OTPPostedBy, the key getOtpPostedBy reads, despite the
     * parameter name.
     */
    public void setOtpPostedBy(Context context, String brandId) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putString("OTPPostedBy", brandId);
        editor.apply();
    }

    public String getOtpPostedBy(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getString("OTPPostedBy", "");
    }

    /**
     * OTPPHONE is separate from the setTempPhone key, so the two phone values are stored and read
     * independently.
     */
    public void setOtpPhone(Context context, String brandId) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putString("OTPPHONE", brandId);
        editor.apply();
    }

    public String getOtpPhone(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getString("OTPPHONE", "");
    }

    /**
     * The key string is literally setTempPhone, matching the method name; getTempPhone reads that
     * same string.
     */
    public void setTempPhone(Context context, String brandId) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putString("setTempPhone", brandId);
        editor.apply();
    }

    public String getTempPhone(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getString("setTempPhone", "");
    }

    /**
     * Stores under SaveName, read by getSaveName with a default of "".
     */
    public void setSaveName(Context context, String brandId) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putString("SaveName", brandId);
        editor.apply();
    }

    public String getSaveName(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getString("SaveName", "");
    }



    /**
     * Same effect as setOtpVerified(context, true): both write the boolean OTP_VERIFY, so the
     * later call of either decides the stored value.
     */
    public void markOtpVerified(Context context) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putBoolean("OTP_VERIFY", true);
        editor.apply();
    }

    /**
     * Reads the key setisBlock, defaulting to false while it is unset.
     */
    public boolean isBlock(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getBoolean("setisBlock", false);
    }

    /**
     * Reads BRAND_ID, the value stored by setBrandId, and returns "" while it is unset.
     */
    public String getBrandId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getString("BRAND_ID", "");
    }

    /**
     * DistrictHomeNAME is a separate key from DistrictHome, so storing a name does not change what
     * isDistrictSaved reports.
     */
    public void setDistrictHomeName(Context context, String districtId) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putString("DistrictHomeNAME", districtId);
        editor.apply();
    }

    /**
     * The value stored here is what getDistrictHome returns and what isDistrictSaved tests for
     * emptiness.
     */
    public void setDistrictHome(Context context, String districtId) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putString("DistrictHome", districtId);
        editor.apply();
    }

    /**
     * HomePromptImgID and HomePromptImg, written by setHomePromptImg, are two independent string
     * keys.
     */
    public void setHomePromptImgId(Context context, String promptTitle) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putString("HomePromptImgID", promptTitle);
        editor.apply();
    }

    public void setHomePromptImg(Context context, String promptTitle) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putString("HomePromptImg", promptTitle);
        editor.apply();
    }

    /**
     * Returns "" while IMGPATH is unset.
     */
    public String getImgPath(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getString("IMGPATH", "");
    }

    public String getFirebaseToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getString("FIREBASE_TOKEN", "");
    }

    /**
     * Stores false under FIREBASE_TTT on every call, whatever value was there before.
     */
    public void resetFirebaseTtt(Context context) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putBoolean("FIREBASE_TTT", false);
        editor.apply();
    }

    /**
     * Returns false while FIREBASEVERION is unset, the same as after setFirebaseVersion(activity,
     * false).
     */
    public boolean getFirebaseVersion(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getBoolean("FIREBASEVERION", false);
    }

    public boolean isFromOtp(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getBoolean("IsFROMOTP", false);
    }


    /**
     * DISTRICTNAME, DISTRICTNAMEENG and DISTRICTNAMEHINDI are separate keys, so any one can be ""
     * while the others hold values.
     */
    public String getDistrictName(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getString("DISTRICTNAME", "");
    }

    public String getDistrictNameEng(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getString("DISTRICTNAMEENG", "");
    }

    public String getDistPost(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getString("DistPost", "");
    }

    /**
     * Requires an Activity; returns "" while MOVINGTEXT is unset.
     */
    public String getMovingText(Activity context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getString("MOVINGTEXT", "");
    }

    public String getDistrictNameHindi(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getString("DISTRICTNAMEHINDI", "");
    }

    public String getDistrictHome(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getString("DistrictHome", "");
    }

    /**
     * Reads DISTRICTID, a different key from DistrictHome; hasDistrict is built on this getter.
     */
    public String getDistrictId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getString("DISTRICTID", "");
    }

    /**
     * Returns false until setLoggedIn stores true under ISLOGIN.
     */
    public boolean isLoggedIn(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getBoolean("ISLOGIN", false);
    }

    public void setLoggedIn(Context context, boolean isLoggedIn) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putBoolean("ISLOGIN", isLoggedIn);
        editor.apply();
    }

    /**
     * Writes ISREGISTER, a key separate from the ISLOGIN flag of setLoggedIn.
     */
    public void setRegistered(Context context, boolean isRegistered) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putBoolean("ISREGISTER", isRegistered);
        editor.apply();
    }

    public boolean isRefreshRequired(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getBoolean("ISREFRESH", false);
    }

    /**
     * Writes ISREFRESH, read by isRefreshRequired with a default of false.
     */
    public void setRefreshRequired(Context context, boolean isRefresh) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putBoolean("ISREFRESH", isRefresh);
        editor.apply();
    }

    public void setPushFlag(Context context, boolean isPush) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putBoolean("PUSHFLAG", isPush);
        editor.apply();
    }

    public void setShowSplash(Context context, boolean showSplash) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putBoolean("SHOWSPLASH", showSplash);
        editor.apply();
    }

    public void setFromProfile(Context context, boolean fromProfile) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putBoolean("FROMPROFILE", fromProfile);
        editor.apply();
    }

    public void setChangeState(Context context, boolean changeState) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putBoolean("CHANGESTATE", changeState);
        editor.apply();
    }

    public void setDistrictSelected(Context context, boolean isSelected) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putBoolean("DISTRICTSELECTED", isSelected);
        editor.apply();
    }

    /**
     * Writes the same OTP_VERIFY key as markOtpVerified, and can also store false.
     */
    public void setOtpVerified(Context context, boolean isVerified) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putBoolean("OTP_VERIFY", isVerified);
        editor.apply();
    }

    /**
     * Stores the string under VERIFICATIONID, replacing any earlier value.
     */
    public void setVerificationId(Context context, String verificationId) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putString("VERIFICATIONID", verificationId);
        editor.apply();
    }

    /**
     * Stores the string under CARDID; a later call overwrites it.
     */
    public void saveCardId(Context context, String cardId) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putString("CARDID", cardId);
        editor.apply();
    }

    public void saveCategoryName(Context context, String categoryName) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putString("CATEGORYNAME", categoryName);
        editor.apply();
    }

    /**
     * Returns "" while SELECTEDID is unset.
     */
    public String getSelectedId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getString("SELECTEDID", "");
    }

    /**
     * Returns false while FABHIDDEN is unset.
     */
    public boolean isFabHidden(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        return prefs.getBoolean("FABHIDDEN", false);
    }

    /**
     * Writes "brand_id", the key getBrandIdLower reads; "BRAND_ID" of setBrandId is a separate
     * value.
     */
    public void setBrandIdLower(Context context, String brandId) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putString("brand_id", brandId);
        editor.apply();
    }

    /**
     * Takes the flag before the Context, as its callers pass them. Writes the key isMusic reads.
     */
    public void setMusicEnabled(boolean music, Context context) {
        editor = context.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        editor.putBoolean("Music", music);
        editor.apply();
    }

    /**
     * True when a home district id has been stored under "DistrictHome".
     */
    public boolean isDistrictSaved(Context context) {
        // An explicitly stored "" counts as not saved, the same as a missing key, because
        // getString returns the same "" default; passing null to putString removes the key in
        // SharedPreferences, so that case also yields false.
        return !getDistrictHome(context).isEmpty();
    }

    /**
     * True when a district id has been stored under "DISTRICTID".
     */
    public boolean hasDistrict(Context context) {
        // Independent of isDistrictSaved: with DistrictHome set to "5" and DISTRICTID unset,
        // isDistrictSaved returns true while this returns false.
        return !getDistrictId(context).isEmpty();
    }
}
