/*
 * Declares the app's HTTP endpoints as a Retrofit interface: each method maps one server path to a
 * lazily built Call whose response body comes back as a raw String, which callers parse
 * themselves. Requests take two shapes: form-encoded POSTs, whose @Field values are sent as
 * key=value pairs in parameter order, and multipart POSTs, which carry named text parts plus a
 * file part. A handful of parameterless GETs send no body at all. Many paths are declared more
 * than once with different field sets, so one endpoint can be called with or without a file, a
 * thumbnail or extra fields. No state is kept; every path is relative to the base URL of the
 * Retrofit instance that builds the implementation, and nothing goes over the wire until the
 * returned Call is executed or enqueued.
 */
package app.network;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService {

    // Category & Image APIs
    @FormUrlEncoded
    @POST("admindata/services/daily_feed_data_yes_no")
    Call<String> setDailyFeedDataYesNo(@Field("social_id") String socialId, @Field("is_display") String isDisplay);

    @FormUrlEncoded
    @POST("admindata/services/get_book_cat_img")
    Call<String> getBookCategoryImage(@Field("flag") String flag);

    /**
     * Same shape as getBookCategoryImage, a single flag field, but on the positivworld_categary
     * path. The path string is sent exactly as spelled, so it must match the server's route
     * character for character.
     */
    @FormUrlEncoded
    @POST("admindata/services/positivworld_categary")
    Call<String>getPositiveWorldCategory(@Field("flag") String flag);

    /**
     * The int fields are written as decimal text. For example, cate_id "5", sflag 0 and eflag 20
     * encode as cate_id=5&sflag=0&eflag=20, followed by the flag pair, in parameter order.
     * Negative ints keep their minus sign.
     */
    @FormUrlEncoded
    @POST("admindata/services/get_positivwordby_category")
    Call<String>getPositiveWordByCategory(@Field("cate_id") String cateId,@Field("sflag") int sflag,@Field("eflag") int eflag,@Field("flag") String flag);


    /**
     * Looks up one daily-feed record by its social_id value. The id is sent as a string, so the
     * caller controls its formatting, including any leading zeros.
     */
    @FormUrlEncoded
    @POST("admindata/services/get_daily_feed_data_id")
    Call<String> getDailyFeedDataById(@Field("social_id") String socialId);


    /**
     * Fetches the daily-feed category list for the given flag. The path is used verbatim as
     * declared.
     */
    @FormUrlEncoded
    @POST("admindata/services/get_daily _feed_category")
    Call<String>getDailyFeedCategory(@Field("flag") String flag);



    /**
     * The Java parameter names differ from the wire keys: the server receives the keys distric and
     * cate_id, whatever the parameters are called. Body order is flag, distric, cate_id.
     */
    @FormUrlEncoded
    @POST("admindata/services/get_main_to_subcategory")
    Call<String> getMainToSubcategory(
            @Field("flag") String flag,
            @Field("distric") String distrcit,
            @Field("cate_id") String cate_id
    );
    /**
     * Wire keys are sub_cate_id and flag, in that order. Note that getVisitingCard further down
     * uses sub_cateid without the underscore, so the two keys cannot be swapped between calls.
     */
    @FormUrlEncoded
    @POST("admindata/services/get_subcate_to_keyword")
    Call<String> getSubcategoryToKeyword(
            @Field("sub_cate_id") String subcat,
            @Field("flag") String flag

    );
    /**
     * Single-field form post. Like the other flag-only lookups, a null flag produces an empty form
     * body.
     */
    @FormUrlEncoded
    @POST("admindata/services/get_sub_category")
    Call<String> getSubCategory(@Field("flag") String flag);

    @GET("admindata/services/get_satein_district")
    Call<String> getSateinDistrict();

    // Added: the date card (today_days), which no declared endpoint serves.
    @GET("admindata/services/get_today_days")
    Call<String> getTodayDays();

    /**
     * Posts distric as the only field. Other endpoints key the district as dist_id or district_id
     * instead, so the key must stay exactly as written here.
     */
    @FormUrlEncoded
    @POST("admindata/services/get_main_slider_img")
    Call<String>getMainSliderImage(@Field("distric") String distric);

    // Daily Feed APIs
    @FormUrlEncoded
    @POST("admindata/services/get_daily_feed_data")
    Call<String>getDailyFeedData(@Field("flag") String flag, @Field("sflag") int sflag, @Field("eflag") int eflag);

    /**
     * Plain GET with no arguments. Whatever the server returns, including an error page, comes
     * back as the response String, or through errorBody on a non-2xx status.
     */
    @GET("admindata/services/get_daily_feed_today")
    Call<String>getDailyFeedToday();


    /**
     * Carries no file, only seven text fields in the order shown. Images for daily-feed entries go
     * through the multipart add_daily_feed_multi_img call, which takes an image part alongside a
     * social_id.
     */
    @FormUrlEncoded
    @POST("admindata/services/add_daily_feed_data")
    Call<String> addDailyFeedData(
            @Field("soc_cat_id") String socCatId,
            @Field("video_link") String videoLink,
            @Field("type") String type,
            @Field("post_title") String postTitle,
            @Field("otp_number") String otpNumber,
            @Field("postedby") String postedby,
            @Field("text") String text
    );
    /**
     * Holds one file part per call, so sending several images means one call per image. The file
     * part has no name in its annotation: its form name and filename are whatever the caller set
     * when building the MultipartBody.Part, and social_id travels as a separate text part.
     */
    @Multipart
    @POST("admindata/services/add_daily_feed_multi_img")
    Call<String> addDailyFeedMultiImage(
            @Part MultipartBody.Part images,
            @Part("social_id") RequestBody socialId
    );

    /**
     * Sends social_id and flag together. This is a different path from getDailyFeedDataById, which
     * takes social_id alone.
     */
    @FormUrlEncoded
    @POST("admindata/services/get_id_daily_postiv")
    Call<String> getDailyPositiveById(@Field("social_id") String socialId, @Field("flag") String flag);

    /**
     * Parameterless GET on a separate path from get_daily_feed_today. Each call returns whatever
     * list the server sends as one string.
     */
    @GET("admindata/services/get_daily_feed_only_yt")
    Call<String> getDailyFeedOnlyYoutube();

    /**
     * Replaces one image, identified by social_multi_id. A null image part is skipped by Retrofit,
     * which would send only the id part.
     */
    @Multipart
    @POST("admindata/services/edit_daily_feed_multidata")
    Call<String>editDailyFeedMultiData(
                                      @Part MultipartBody.Part images,
                                      @Part("social_multi_id") RequestBody socialMultiId

    );
    /**
     * The Java parameter is named socialId, but the body key is social_multi_id. Pass the
     * multi-image id, not the feed's social_id.
     */
    @FormUrlEncoded
    @POST("admindata/services/daily_feed_multidata_yes_no")
    Call<String>setDailyFeedMultiDataYesNo(@Field("social_multi_id") String socialId,@Field("is_display") String isDisplay);

    /**
     * Uses the same keys as addDailyFeedData plus social_id, which picks the record to update.
     * Here postedby comes last and text before it; the form body follows this parameter order.
     */
    @FormUrlEncoded
    @POST("admindata/services/update_positivword")
    Call<String>updatePositiveWord(@Field("soc_cat_id") String socCatId,
                                   @Field("social_id") String socialId,
                                   @Field("video_link") String videoLink,
                                   @Field("type") String type,
                                   @Field("post_title") String postTitle,
                                   @Field("otp_number") String otpNumber,
                                   @Field("text") String text,
                                   @Field("postedby") String postedby

    );
    /**
     * Posts to the same edit_book_cornar path as editBookCorner. This variant adds an img file
     * part among five text parts; the form-encoded variant sends the same five values with no
     * file.
     */
    @Multipart
    @POST("admindata/services/edit_book_cornar")
    Call<String> editBookCornerMultipart(
            @Part("book_id") RequestBody bookId,
            @Part("mobile") RequestBody mobile,
            @Part("pdf_link") RequestBody pdfLink,
            @Part MultipartBody.Part img,
            @Part("name") RequestBody name,
            @Part("bok_cat_id") RequestBody categoryId
    );

    /**
     * Form-encoded counterpart of editBookCornerMultipart. With no file field, the book's existing
     * image is not touched by anything in this request.
     */
    @FormUrlEncoded
    @POST("admindata/services/edit_book_cornar")
    Call<String> editBookCorner(
            @Field("book_id") String bookId,
            @Field("mobile") String mobile,
            @Field("pdf_link") String pdfLink,
            @Field("name") String name,
            @Field("bok_cat_id") String categoryId
    );

    /**
     * Single type field. The response is the raw count payload as text, left for the caller to
     * parse.
     */
    @FormUrlEncoded
    @POST("admindata/services/book_count")
    Call<String> getBookCount(
            @Field("type") String type
    );

    /**
     * startId is sent under the key st_id as decimal text; for example, 40 encodes as st_id=40,
     * followed by type. The caller decides how st_id advances from one page to the next.
     */
    @FormUrlEncoded
    @POST("admindata/services/book_count_with_paggi")
    Call<String> getBookCountWithPaging(
            @Field("st_id") int startId,
            @Field("type") String type
    );

    /**
     * Creates a book entry: four text parts plus an img file part. Unlike the edit calls it has no
     * book_id part, so any id has to come back in the response.
     */
    @Multipart
    @POST("admindata/services/add_book_pdf")
    Call<String> addBookPdf(
            @Part("mobile") RequestBody mobile,
            @Part("pdf_link") RequestBody pdfLink,
            @Part MultipartBody.Part img,
            @Part("name") RequestBody name,
            @Part("type") RequestBody type
    );

    /**
     * Carries book_id, text and type. The notification text goes in the text key exactly as
     * passed, with no trimming or length check in this interface.
     */
    @FormUrlEncoded
    @POST("admindata/services/send_book_notification")
    Call<String> sendBookNotification(
            @Field("book_id") String bookId,
            @Field("text") String text,
            @Field("type") String type
    );


    // Token & Notification APIs
    @FormUrlEncoded
    @POST("admindata/services/add_admin_notifiction")
    Call<String> addAdminNotification(@Field("token") String token,  @Field("phone") String phone);

    /**
     * Posts distric alone. The key is distric even though the parameter of the same name is the
     * only input.
     */
    @FormUrlEncoded
    @POST("admindata/services/get_all_notifiy")
    Call<String>getAllNotifications(@Field("distric") String distric);

    /**
     * Passes a device token directly. The token, text and type are sent as form fields, and nulls
     * among them are dropped from the body.
     */
    @FormUrlEncoded
    @POST("admindata/services/send_user_confm_notifiction")
    Call<String> sendUserConfirmNotification(@Field("token") String token, @Field("text") String text, @Field("type") String type);

    // Tokens
    @FormUrlEncoded
    @POST("admindata/user/services/get_user_mob_token")
    Call<String> getUserMobileToken(@Field("reg_no") String regNo);


    // Registration & User Management APIs
    @FormUrlEncoded
    @POST("admindata/user/services/register")
    Call<String> registerUser(
            @Field("phone") String number,
            @Field("name") String name,
            @Field("dist_id") String distId,
            @Field("token") String token,
            @Field("langu") String language,
            @Field("dist_id_detail") String distIdDetail
    );

    /**
     * Posts to the same register path as registerUser but omits dist_id_detail. Because Retrofit
     * skips null fields, calling registerUser with a null distIdDetail produces exactly this body.
     */
    @FormUrlEncoded
    @POST("admindata/user/services/register")
    Call<String> registerUserBasic(@Field("phone") String phone, @Field("name") String name, @Field("dist_id") String distId, @Field("token") String token, @Field("langu") String language );

    /**
     * Looks a user up by otp_number. The parameter keeps the wire key's spelling, otp_number.
     */
    @FormUrlEncoded
    @POST("admindata/user/services/get_user_info")
    Call<String> getUserInfo(@Field("otp_number") String otp_number);

    /**
     * Multipart edit: a profile image file part followed by avtar_id, name and otp_number text
     * parts. If the image Part is null it is skipped, and only the three text parts go out.
     */
    @Multipart
    @POST("admindata/user/services/edit_user_reg_mo")
    Call<String> editUserRegMultipart(
            @Part MultipartBody.Part profileImg,
            @Part("avtar_id") RequestBody avtarId,
            @Part("name") RequestBody name,

            @Part("otp_number") RequestBody otpNumber
    );
    /**
     * Same edit_user_reg_mo path as the multipart edit, but the image travels as a plain text
     * field. Whatever string the caller holds for image is sent as-is.
     */
    @FormUrlEncoded
    @POST("admindata/user/services/edit_user_reg_mo")
    Call<String> editUserRegistration(
            @Field("image") String image,
            @Field("avtar_id") String avtarId,
            @Field("name") String name,

            @Field("otp_number") String otpNumber
    );
    /**
     * Seven form fields, with image given as text. addUserStatusMultipart below hits the same path
     * with a real file part in the image slot.
     */
    @FormUrlEncoded
    @POST("admindata/user/services/add_user_status")
    Call<String> addUserStatus(
            @Field("text") String text,
            @Field("is_whatsp") String isWhatsp,
            @Field("image") String image,
            @Field("youtube_link") String youtubeLink,
            @Field("mobile_no") String mobileNo,
            @Field("show_visiting") String showVisiting,
            @Field("is_user_admin") String isUserAdmin
    );

    /**
     * Mirrors addUserStatus field for field, except that img is a file part whose form name comes
     * from the caller's MultipartBody.Part. The text parts keep the keys is_whatsp, youtube_link,
     * mobile_no, show_visiting and is_user_admin.
     */
    @Multipart
    @POST("admindata/user/services/add_user_status")
    Call<String> addUserStatusMultipart(
            @Part("text") RequestBody text,
            @Part("is_whatsp") RequestBody isWhatsp,
            @Part MultipartBody.Part img,
            @Part("youtube_link") RequestBody youtubeLink,
            @Part("mobile_no") RequestBody mobileNo,
            @Part("show_visiting") RequestBody showVisiting,
            @Part("is_user_admin") RequestBody isUserAdmin
    );
    /**
     * Fetches ads for one otp_number. This is a different path from getUserSponAdve near the end,
     * which posts the same key to get_user_spon_adver.
     */
    @FormUrlEncoded
    @POST("admindata/user/services/get_user_sponads")
    Call<String> getUserSponAds(
            @Field("otp_number") String otpNumber
    );

    /**
     * Parameterless GET for the avatar list, with no body and no query string.
     */
    @GET("admindata/user/services/get_avtar_user")
    Call<String> getAvatarUser();

    // Added: the access log sent by the home screen, which no declared endpoint serves.
    @FormUrlEncoded
    @POST("admindata/user/services/add_user_access")
    Call<String> logAccess(@Field("otp_number") String otpNumber);



    /**
     * Sends pro_id and is_display. The is_display value is passed through untouched; nothing here
     * restricts it to particular strings.
     */
    @FormUrlEncoded
    @POST("admindata/services/offer_corner_yes_no")
    Call<String> setOfferCornerYesNo(@Field("pro_id") String proId,
                                     @Field("is_display") String isDisplay
    );

    /**
     * The Java parameter is named proId, but its part key is pro_img_id, so it must hold the
     * image's id. The add form, addOfferMultiImage, keys by pro_id instead.
     */
    @Multipart
    @POST("admindata/services/edit_offer_multimg")
    Call<String>editOfferMultiImage(
            @Part MultipartBody.Part image,

            @Part("pro_img_id") RequestBody proId

                                    );

    // Added: the add form of edit_offer_multimg, for an offer's id.
    @Multipart
    @POST("admindata/services/add_offer_multimg")
    Call<String> addOfferMultiImage(@Part MultipartBody.Part image, @Part("pro_id") RequestBody proId);

    /**
     * Toggles a useful-link entry by link_id with the caller's is_display value.
     */
    @FormUrlEncoded
    @POST("admindata/services/useful_link_site_yes_no")
    Call<String>setUsefulLinkYesNo(@Field("link_id") String linkId,@Field("is_display") String isDisplay);

    @FormUrlEncoded

    @POST("admindata/services/get_book_category")
    Call<String>getBookCategory(@Field("flag") String flag);

    /**
     * Parameterless GET returning the full book list as one string.
     */
    @GET("admindata/services/list_of_book")
    Call<String> getBookList();

    /**
     * Fetches one book by book_id. The same key is used by editBookCorner and
     * sendBookNotification.
     */
    @FormUrlEncoded
    @POST("admindata/services/get_book_id")
    Call<String> getBookById(@Field("book_id") String bookId);

    /**
     * Sends book_id and is_display as given, one pair per call.
     */
    @FormUrlEncoded
    @POST("admindata/services/book_yes_no")
    Call<String> setBookYesNo(@Field("book_id") String bookId,@Field("is_display") String isDisplay);



    /**
     * Two fields, flag then otp_number, on a path distinct from get_all_positivword.
     */
    @FormUrlEncoded
    @POST("admindata/services/get_otpnumber_positivword")
    Call<String>getOtpNumberPositiveWord(@Field("flag") String flag,@Field("otp_number") String otpNumber);

    /**
     * Unlike getPositiveWordByCategory, there is no flag or cate_id here, only the two ints as
     * decimal text. For example, 0 and 20 encode as sflag=0&eflag=20.
     */
    @FormUrlEncoded
    @POST("admindata/services/get_all_positivword")
    Call<String>getAllPositiveWord(@Field("sflag") int sflag,@Field("eflag") int eflag);

    /**
     * Reads the block state for one otp_number. addOtpNumberBlock below posts the same single key
     * to the add path.
     */
    @FormUrlEncoded
    @POST("admindata/services/get_otp_number_block")
    Call<String>getOtpNumberBlock(@Field("otp_number") String otpNumber);
    /**
     * Posts one otp_number to the block-add path. Repeat calls send identical bodies; any handling
     * of duplicates is the server's.
     */
    @FormUrlEncoded
    @POST("admindata/services/add_otp_number_block")
    Call<String>addOtpNumberBlock(@Field("otp_number") String otpNumber);

    /**
     * Replaces one sponsor-gallery image, keyed by the img_text_id text part. The file part's form
     * name comes from the caller.
     */
    @Multipart
    @POST("admindata/services/edit_spons_user_gall_update")
    Call<String>updateSponGalleryImage(
            @Part MultipartBody.Part images,
            @Part("img_text_id") RequestBody imgTextId
    );

    /**
     * Five fields identify the item and carry text and type. The category key is soc_cat_id,
     * matching addDailyFeedData and updatePositiveWord.
     */
    @FormUrlEncoded
    @POST("admindata/services/send_positivword_notification")
    Call<String> sendPositiveWordNotification(@Field("social_id") String socialId,
                                              @Field("name") String name,
                                              @Field("soc_cat_id") String socCatId,
                                              @Field("text") String text,
                                              @Field("type") String type);
    /**
     * Single otp_number lookup on get_num_spon_adver.
     */
    @FormUrlEncoded
    @POST("admindata/services/get_num_spon_adver")
    Call<String>getNumSponAdver(@Field("otp_number") String otpNumber);



    /**
     * The parameter is named distrcit, but the wire key is dist_id, not distric. Pass the id form
     * that this endpoint's key names.
     */
    @FormUrlEncoded
    @POST("admindata/services/get_spon_advertisement")
    Call<String>getSponAdvertisement(@Field("dist_id") String distrcit);
    /**
     * Fetches admin sponsor ads for one otp_number. This is a separate path from
     * getSponAdvertisement, which keys by dist_id.
     */
    @FormUrlEncoded
    @POST("admindata/services/get_admin_spon_advertisement")
    Call<String>getAdminSponAdvertisement(@Field("otp_number") String otpNumber);


    /**
     * Fetches one sponsor ad by adve_id. The same key drives setSponAdverYesNo and
     * addSponAdverType3ImageText.
     */
    @FormUrlEncoded
    @POST("admindata/services/get_id_spon_adver")
    Call<String>getSponAdverById(@Field("adve_id") String adveId);

    /**
     * Sends three fields in order: adve_id, is_display and number. A null number is dropped from
     * the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("admindata/services/spon_adver_yes_no")
    Call<String>setSponAdverYesNo(@Field("adve_id") String adveId,
                                  @Field("is_display") String isDisplay,
                                  @Field("number") String number
                                  );


    /**
     * Toggles one sponsor multi-image, keyed by img_text_id with the caller's is_display value.
     */
    @FormUrlEncoded
    @POST("admindata/services/spon_multi_img_yes_no")
    Call<String>setSponMultiImgYesNo(@Field("img_text_id") String img_text_id,
                                  @Field("is_display") String isDisplay
    );
    /**
     * An image file part plus a date text part. The date is whatever bytes the caller put in the
     * RequestBody; no format is imposed here.
     */
    @Multipart
    @POST("admindata/services/add_quote_backimg")
    Call<String>addQuoteBackImage(
                                  @Part MultipartBody.Part images,
                                  @Part("date") RequestBody date);

    /**
     * Attaches one image to an existing ad through the adve_id text part. Several images mean
     * several calls.
     */
    @Multipart
    @POST("admindata/services/add_spon_adve_type3_img_text")
    Call<String>addSponAdverType3ImageText(
                                  @Part MultipartBody.Part images,
                                  @Part("adve_id") RequestBody adveId);

    /**
     * Thirteen parts, one of them a file. The keys youtub_link, mon_dy_yr and daycount are spelled
     * as the server expects and must not be altered. Here mon_dy_yr precedes daycount, while the
     * update_user variants send daycount first.
     */
    @Multipart
    @POST("admindata/services/add_spon_adve_type1")
    Call<String>addSponAdverType1(
            @Part("email_id") RequestBody emailId,
            @Part ("dist_id") RequestBody distId,
            @Part ("title") RequestBody title,
            @Part ("link") RequestBody link,
            @Part ("text") RequestBody text,
            @Part ("youtub_link") RequestBody youtubLink,
            @Part MultipartBody.Part image,
            @Part ("otp_number") RequestBody otpNumber,
            @Part ("name") RequestBody name,
            @Part ("type") RequestBody type,
            @Part ("mon_dy_yr") RequestBody monDyYr,
            @Part ("daycount") RequestBody daycount,
            @Part ("date") RequestBody date
    );

    /**
     * Same path as addSponAdverType1 but with two file parts. They are told apart only by the form
     * names the caller gave each MultipartBody.Part. A null thumbnail is skipped, which makes the
     * request identical to addSponAdverType1.
     */
    @Multipart
    @POST("admindata/services/add_spon_adve_type1")
    Call<String>addSponAdverType1WithThumbnail(
            @Part("email_id") RequestBody emailId,
            @Part ("dist_id") RequestBody distId,
            @Part ("title") RequestBody title,
            @Part ("link") RequestBody link,
            @Part ("text") RequestBody text,
            @Part ("youtub_link") RequestBody youtubLink,
            @Part MultipartBody.Part image,
            @Part MultipartBody.Part thumbnail,
            @Part ("otp_number") RequestBody otpNumber,
            @Part ("name") RequestBody name,
            @Part ("type") RequestBody type,
            @Part ("mon_dy_yr") RequestBody monDyYr,
            @Part ("daycount") RequestBody daycount,
            @Part ("date") RequestBody date
    );

    /**
     * Sends is_dist_id_all alone. The value is passed through as a string.
     */
    @FormUrlEncoded
    @POST("admindata/services/get_spon_view_pay_list")
    Call<String>getSponViewPayList(@Field("is_dist_id_all") String isDistIdAll);

    /**
     * Parameterless GET for the per-district pay list details.
     */
    @GET("admindata/services/get_distric_details_view_pay_list")
    Call<String>getDistrictDetailsViewPayList();

    /**
     * Parameterless GET. The result string is returned as the server sent it.
     */
    @GET("admindata/services/get_fecbook_adv")
    Call<String>getFacebookAdvertisement();

    /**
     * The base update_user multipart form: image and thumbnail file parts, with no daycount or
     * mon_dy_yr. With a null thubmnail it sends exactly what updateUserMultipartBasic sends.
     */
    @Multipart
    @POST("admindata/services/update_user")
    Call<String>updateUserMultipart(
            @Part ("dist_id") RequestBody distId,
            @Part("adve_id") RequestBody adveId,
            @Part ("title") RequestBody title,
            @Part ("link") RequestBody link,
            @Part ("text") RequestBody text,
            @Part ("youtub_link") RequestBody youtubLink,
            @Part MultipartBody.Part image,
            @Part MultipartBody.Part thubmnail,
            @Part ("otp_number") RequestBody otpNumber,
            @Part ("name") RequestBody name,
            @Part ("type") RequestBody type,
            @Part ("is_display") RequestBody isDisplay,
            @Part ("date") RequestBody date
    );
    /**
     * Extends updateUserMultipart with daycount and mon_dy_yr before date. Part order follows the
     * parameters, so daycount precedes mon_dy_yr here.
     */
    @Multipart
    @POST("admindata/services/update_user")
    Call<String>updateUserMultipartFullWithThumbnail(
            @Part ("dist_id") RequestBody distId,
            @Part("adve_id") RequestBody adveId,
            @Part ("title") RequestBody title,
            @Part ("link") RequestBody link,
            @Part ("text") RequestBody text,
            @Part ("youtub_link") RequestBody youtubLink,
            @Part MultipartBody.Part image,
            @Part MultipartBody.Part thubmnail,
            @Part ("otp_number") RequestBody otpNumber,
            @Part ("name") RequestBody name,
            @Part ("type") RequestBody type,
            @Part ("is_display") RequestBody isDisplay,
            @Part ("daycount") RequestBody daycount,
            @Part ("mon_dy_yr") RequestBody monDyYr,
            @Part ("date") RequestBody date
    );
    /**
     * Declares exactly the same parts, in the same order, as updateUserMultipartWithDays.
     * Identical arguments produce identical requests through either method.
     */
    @Multipart
    @POST("admindata/services/update_user")
    Call<String>updateUserMultipartFull(
            @Part ("dist_id") RequestBody distId,
            @Part("adve_id") RequestBody adveId,
            @Part ("title") RequestBody title,
            @Part ("link") RequestBody link,
            @Part ("text") RequestBody text,
            @Part ("youtub_link") RequestBody youtubLink,
            @Part MultipartBody.Part image,

            @Part ("otp_number") RequestBody otpNumber,
            @Part ("name") RequestBody name,
            @Part ("type") RequestBody type,
            @Part ("is_display") RequestBody isDisplay,

            @Part ("daycount") RequestBody daycount,
            @Part ("mon_dy_yr") RequestBody monDyYr,
            @Part ("date") RequestBody date
    );
    /**
     * Identical in parts and order to updateUserMultipartFull. It is also
     * updateUserMultipartFullWithThumbnail with the thumbnail left out.
     */
    @Multipart
    @POST("admindata/services/update_user")
    Call<String>updateUserMultipartWithDays(
            @Part ("dist_id") RequestBody distId,
            @Part("adve_id") RequestBody adveId,
            @Part ("title") RequestBody title,
            @Part ("link") RequestBody link,
            @Part ("text") RequestBody text,
            @Part ("youtub_link") RequestBody youtubLink,
            @Part MultipartBody.Part image,
            @Part ("otp_number") RequestBody otpNumber,
            @Part ("name") RequestBody name,
            @Part ("type") RequestBody type,
            @Part ("is_display") RequestBody isDisplay,
            @Part ("daycount") RequestBody daycount,
            @Part ("mon_dy_yr") RequestBody monDyYr,
            @Part ("date") RequestBody date
    );
    /**
     * Same parameter list and order as updateUserMultipartSimple, so the two are interchangeable
     * at the wire level.
     */
    @Multipart
    @POST("admindata/services/update_user")
    Call<String>updateUserMultipartBasic(
            @Part ("dist_id") RequestBody distId,
            @Part("adve_id") RequestBody adveId,
            @Part ("title") RequestBody title,
            @Part ("link") RequestBody link,
            @Part ("text") RequestBody text,
            @Part ("youtub_link") RequestBody youtubLink,
            @Part MultipartBody.Part image,

            @Part ("otp_number") RequestBody otpNumber,
            @Part ("name") RequestBody name,
            @Part ("type") RequestBody type,
            @Part ("is_display") RequestBody isDisplay,

            @Part ("date") RequestBody date
    );
    /**
     * Twelve parts with one image and no day fields. Passing a null image leaves an all-text
     * multipart request to update_user.
     */
    @Multipart
    @POST("admindata/services/update_user")
    Call<String>updateUserMultipartSimple(
            @Part ("dist_id") RequestBody distId,
            @Part("adve_id") RequestBody adveId,
            @Part ("title") RequestBody title,
            @Part ("link") RequestBody link,
            @Part ("text") RequestBody text,
            @Part ("youtub_link") RequestBody youtubLink,
            @Part MultipartBody.Part image,
            @Part ("otp_number") RequestBody otpNumber,
            @Part ("name") RequestBody name,
            @Part ("type") RequestBody type,
            @Part ("is_display") RequestBody isDisplay,
            @Part ("date") RequestBody date
    );
    /**
     * Form-encoded update_user with no file at all. The field order matches the multipart variants
     * minus the image parts.
     */
    @FormUrlEncoded
    @POST("admindata/services/update_user")
    Call<String>updateUserInfo(
            @Field ("dist_id") String distId,
            @Field ("adve_id") String adveId,
            @Field ("title") String title,
            @Field ("link") String link,
            @Field ("text") String text,
            @Field ("youtub_link") String youtubLink,

            @Field ("otp_number") String otpNumber,
            @Field ("name") String name,
            @Field ("type") String type,


            @Field ("is_display") String isDisplay,
            @Field ("date") String date
    );
    /**
     * Adds daycount and mon_dy_yr, but places them before is_display. The multipart "Full"
     * variants put is_display before them, so the form body order differs.
     */
    @FormUrlEncoded
    @POST("admindata/services/update_user")
    Call<String>updateUserInfoFull(
            @Field ("dist_id") String distId,
            @Field ("adve_id") String adveId,
            @Field ("title") String title,
            @Field ("link") String link,
            @Field ("text") String text,
            @Field ("youtub_link") String youtubLink,
            @Field ("otp_number") String otpNumber,
            @Field ("name") String name,
            @Field ("type") String type,
            @Field ("daycount") String daycount,
            @Field ("mon_dy_yr") String monDyYr,
            @Field ("is_display") String isDisplay,
            @Field ("date") String date
    );





    // News & Announcement APIs
    @Multipart
    @POST("services/add_news_read")
    Call<String> addNewsRead(
            @Part("distric") RequestBody distric,
            @Part("name") RequestBody name,
            @Part("url") RequestBody url,
            @Part("applink") RequestBody applink,
            @Part("otp_number") RequestBody otpNumber,
            @Part MultipartBody.Part img
    );

    /**
     * The path starts with services/ rather than admindata/services/. Both resolve against the
     * same base URL, so the prefix alone selects the server area.
     */
    @FormUrlEncoded
    @POST("services/get_all_news_corner")
    Call<String> getAllNewsCorner(@Field("distric") String distric

    );
    /**
     * Fetches one news item by distric and news_id, sent in that order.
     */
    @FormUrlEncoded
    @POST("services/get_news_id_dis_id")
    Call<String>getNewsByIdAndDistrict(@Field("distric") String distric,
                                       @Field("news_id") String newsId
    );

    /**
     * Sends distric, news_id and is_display. The same distric/news_id pair identifies the item in
     * the news edit and notification calls.
     */
    @FormUrlEncoded
    @POST("services/news_yes_no")
    Call<String>setNewsYesNo(@Field("distric") String distric,
                             @Field("news_id") String newsId,
                             @Field("is_display") String isDisplay
    );

    /**
     * Multipart edit with six text parts and one image part. editNewsCornerFields below hits the
     * same path with no file.
     */
    @Multipart
    @POST("services/edit_news_cornar")
    Call<String>editNewsCorner(
            @Part("news_id") RequestBody newsId,
            @Part("distric") RequestBody distric,
            @Part("name") RequestBody name,
            @Part("url") RequestBody url,
            @Part("applink") RequestBody applink,
            @Part("otp_number") RequestBody otpNumber,
            @Part MultipartBody.Part image
    );
    /**
     * Form-encoded version of editNewsCorner with no image field. The stored image is left to
     * whatever the server does when none is sent.
     */
    @FormUrlEncoded
    @POST("services/edit_news_cornar")
    Call<String> editNewsCornerFields(
            @Field("news_id") String newsId,
            @Field("distric") String distric,
            @Field("name") String name,
            @Field("url") String url,
            @Field("applink") String applink,

            @Field("otp_number") String otpNumber
    );
    /**
     * The Java parameter msg is sent under the key text.
     */
    @FormUrlEncoded
    @POST("services/send_news_notifiction")
    Call<String> sendNewsNotification(@Field("distric") String distric,
                                      @Field("news_id") String newsId,
                                      @Field("text") String msg,
                                      @Field("type") String type);


    // Visiting Card APIs
    @FormUrlEncoded
    @POST("services/add_visitingcard")
    Call<String>addVisitingCard(
            @Field("distric") String distric,
            @Field("number") String number,
            @Field("otp_number") String otpNumber,
            @Field("email_add") String emailAdd,
            @Field("mo1") String mo1,
            @Field("other_village") String otherVillage,
            @Field("name") String name,
            @Field("guj_brand_name") String gujBrandName,
            @Field("hindi_name") String hindiName,
            @Field("address") String address,
            @Field("guj_address") String gujAddress,
            @Field("hindi_add") String hindiAdd,
            @Field("subcat_details") String subcatDetails,
            @Field("keyword_id") String keywordId,
            @Field("sub_cate_id") String subCateId,
            @Field("top_list") String topList,
            @Field("other_keyword") String otherKeyword
    );
    /**
     * Multipart form of add_visitingcard. It uses the same keys as the form-encoded
     * addVisitingCard, mo1 and email_add included, but in a different order, with an image file
     * part between sub_cate_id and otp_number.
     */
    @Multipart
    @POST("services/add_visitingcard")
    Call<String>addVisitingCardMultipart(
            @Part("other_village") RequestBody otherVillage,
            @Part("distric") RequestBody distric,
            @Part("number") RequestBody number,
            @Part("name") RequestBody name,
            @Part("guj_brand_name") RequestBody gujBrandName,
            @Part("hindi_name") RequestBody hindiName,
            @Part("address") RequestBody address,
            @Part("guj_address") RequestBody gujAddress,
            @Part("hindi_add") RequestBody hindiAdd,
            @Part("mo1") RequestBody mo1,
            @Part("subcat_details") RequestBody SubCatDetails,
            @Part("keyword_id") RequestBody keywordId,
            @Part("sub_cate_id") RequestBody subCategId,
            @Part MultipartBody.Part image,
            @Part("otp_number") RequestBody otpNumber,
            @Part("top_list") RequestBody topList,
            @Part("email_add") RequestBody emailAdd,
            @Part("other_keyword") RequestBody otherKey
    );
    /**
     * The edit form uses the keys mo_1 and email, whereas the add calls use mo1 and email_add.
     * Values must go under the keys named here. brand_id picks the card, and there is no image
     * field.
     */
    @FormUrlEncoded
    @POST("services/edit_visitingcard")
    Call<String>editVisitingCard(
            @Field("other_village") String otherVillage,
            @Field("distric") String distric,
            @Field("number") String number,
            @Field("name")String name,
            @Field("guj_brand_name") String gujbrandName,
            @Field("hindi_name") String hindiName,
            @Field("address") String address,
            @Field("guj_address") String gujAdd,
            @Field("hindi_add") String hindiAdd,
            @Field("mo_1") String mo1,
            @Field("subcat_details") String subCatDetails,
            @Field("keyword_id") String keywordId,
            @Field("sub_cate_id") String subCatId,
            @Field("brand_id") String brandId,
            @Field("otp_number") String otpNumber,
            @Field("top_list") String topList,
            @Field("email") String email,
            @Field("other_keyword") String otherkey
    );
    /**
     * Same as editVisitingCard plus an image text field placed after brand_id. Form fields are
     * written in parameter order.
     */
    @FormUrlEncoded
    @POST("services/edit_visitingcard")
    Call<String>editVisitingCardWithImage(
            @Field("other_village") String otherVillage,
            @Field("distric") String distric,
            @Field("number") String number,
            @Field("name")String name,
            @Field("guj_brand_name") String gujbrandName,
            @Field("hindi_name") String hindiName,
            @Field("address") String address,
            @Field("guj_address") String gujAdd,
            @Field("hindi_add") String hindiAdd,
            @Field("mo_1") String mo1,
            @Field("subcat_details") String subCatDetails,
            @Field("keyword_id") String keywordId,
            @Field("sub_cate_id") String subCatId,
            @Field("brand_id") String brandId,
            @Field("image") String image,
            @Field("otp_number") String otpNumber,
            @Field("top_list") String topList,
            @Field("email") String email,
            @Field("other_keyword") String otherkey
    );
    /**
     * Carries the same fields as editVisitingCardWithImage, but image comes last in the body. With
     * a null image it produces the same body as editVisitingCard.
     */
    @FormUrlEncoded
    @POST("services/edit_visitingcard")
    Call<String>editVisitingCardWithImageLast(
            @Field("other_village") String otherVillage,
            @Field("distric") String distric,
            @Field("number") String number,
            @Field("name")String name,
            @Field("guj_brand_name") String gujbrandName,
            @Field("hindi_name") String hindiName,
            @Field("address") String address,
            @Field("guj_address") String gujAdd,
            @Field("hindi_add") String hindiAdd,
            @Field("mo_1") String mo1,
            @Field("subcat_details") String subCatDetails,
            @Field("keyword_id") String keywordId,
            @Field("sub_cate_id") String subCatId,
            @Field("brand_id") String brandId,
            @Field("otp_number") String otpNumber,
            @Field("top_list") String topList,
            @Field("email") String email,
            @Field("other_keyword") String otherkey,
            @Field("image") String image
    );
    /**
     * Multipart form of the visiting-card edit. It has the same keys as editVisitingCard, mo_1 and
     * email included, with the image as a file part after brand_id.
     */
    @Multipart
    @POST("services/edit_visitingcard")
    Call<String>editVisitingCardMultipart(
            @Part("other_village") RequestBody otherVillage,
            @Part("distric") RequestBody distric,
            @Part("number") RequestBody number,
            @Part("name")RequestBody name,
            @Part("guj_brand_name") RequestBody gujbrandName,
            @Part("hindi_name") RequestBody hindiName,
            @Part("address") RequestBody address,
            @Part("guj_address") RequestBody gujAdd,
            @Part("hindi_add") RequestBody hindiAdd,
            @Part("mo_1") RequestBody mo1,
            @Part("subcat_details") RequestBody subCatDetails,
            @Part("keyword_id") RequestBody keywordId,
            @Part("sub_cate_id") RequestBody subCatId,
            @Part("brand_id") RequestBody brandId,
            @Part MultipartBody.Part image,
            @Part("otp_number") RequestBody otpNumber,
            @Part("top_list") RequestBody topList,
            @Part("email") RequestBody email,
            @Part("other_keyword") RequestBody otherkey
    );
    /**
     * Sends distric, brand_id and regi_no, with no is_display value. The toggle direction is not
     * chosen by this request's fields.
     */
    @FormUrlEncoded
    @POST("services/visitingcard_yes_no")
    Call<String>setVisitingCardYesNo(@Field("distric") String distric,
                                     @Field("brand_id") String brandId,
                                     @Field("regi_no") String regiNo
    );

    /**
     * Posts to get_visitingcard_number. getVisitingCardByNumber below posts to a differently
     * spelled path, get_visiticard_number, and adds flag, so the two are not interchangeable.
     */
    @FormUrlEncoded
    @POST("services/get_visitingcard_number")
    Call<String>getVisitingCardNumber(@Field("distric") String distric,
                                      @Field("number") String number
    );
    /**
     * The sub-category key here is sub_cateid, without the second underscore, unlike sub_cate_id
     * elsewhere in this interface.
     */
    @FormUrlEncoded
    @POST("services/get_visitingcard")
    Call<String>getVisitingCard(@Field("distric") String distric,
                                @Field("sub_cateid") String subCatId,
                                @Field("flag") String flag
    );



    /**
     * Three fields in order: distric, number and flag, on the get_visiticard_number path.
     */
    @FormUrlEncoded
    @POST("services/get_visiticard_number")
    Call<String>getVisitingCardByNumber(@Field("distric") String distric,
                                        @Field("number") String number,
                                        @Field("flag") String flag
    );
    /**
     * Posts distric alone and returns the verified card list as one string.
     */
    @FormUrlEncoded
    @POST("services/get_verified_visitingcard")
    Call<String>getVerifiedVisitingCards(@Field("distric") String distric

    );
    /**
     * Sends four fields. select_yr is a caller-formatted string, and is_display is passed through
     * unchanged.
     */
    @FormUrlEncoded
    @POST("services/set_verification_visiting_card")
    Call<String>setVisitingCardVerification(@Field("distric") String distric,
                                            @Field("brand_id") String brandId,
                                            @Field("select_yr") String selectYr,
                                            @Field("is_display") String isDisplay
    );
    /**
     * Two fields, distric and brand_id. Unlike setVisitingCardVerification, there is no select_yr
     * or is_display here.
     */
    @FormUrlEncoded
    @POST("services/visitingcard_verifid_yes_no")
    Call<String>setVisitingCardVerifiedYesNo(@Field("distric") String distric,
                                             @Field("brand_id") String brandId
    );
    /**
     * Posts distric alone. There is no card id, so the request names a district and nothing
     * narrower.
     */
    @FormUrlEncoded
    @POST("services/visitingced_send_notification")
    Call<String>sendVisitingCardNotification(@Field("distric") String distric
    );

    /**
     * The path reads get_imp_contact_yes_no but is sent as a POST with three fields: distric,
     * imp_cont_id and number.
     */
    @FormUrlEncoded
    @POST("services/get_imp_contact_yes_no")
    Call<String>setImportantContactYesNo(@Field("distric") String distric,
                                         @Field("imp_cont_id") String impContId,
                                         @Field("number") String number
    );

    /**
     * Fetches important-contact categories for one distric and flag.
     */
    @FormUrlEncoded
    @POST("services/get_imp_contact_categ")
    Call<String>getImportantContactCategory(@Field("distric") String distric,
                                            @Field("flag") String flag
    );
    /**
     * Same two fields as getImportantContactCategory, on a different path.
     */
    @FormUrlEncoded
    @POST("services/get_imp_contact")
    Call<String>getImportantContact(@Field("distric") String distric,
                                    @Field("flag") String flag
    );
    /**
     * The Java parameter impId is sent as imp_id. Note that the add and toggle calls use
     * imp_cont_id instead.
     */
    @FormUrlEncoded
    @POST("services/send_govermentcont_notifiction")
    Call<String>sendGovernmentContactNotification(@Field("distric") String distric,
                                                  @Field("imp_id") String impId,
                                                  @Field("text") String text,
                                                  @Field("type") String type
    );

    /**
     * Seven fields, with the names in three languages under separate keys: eng_name, guj_name and
     * hin_name. number and phone_no are distinct keys sent side by side.
     */
    @FormUrlEncoded
    @POST("services/add_imp_contact")
    Call<String>addImportantContact(@Field("distric") String distric,
                                    @Field("eng_name") String engName,
                                    @Field("guj_name") String gujName,
                                    @Field("hin_name") String hinName,
                                    @Field("imp_cont_id") String impContId,
                                    @Field("number") String number,
                                    @Field("phone_no") String phoneNo
    );

    // Event Management APIs

    @FormUrlEncoded
    @POST("admindata/services/add_event")
    Call<String>addEvent(
            @Field("dist_id") String distId,
            @Field("end_date") String endDate,
            @Field("nam_vill") String namVill,
            @Field("whatsapp_no") String whatsappNo,

            @Field("video_link") String videoLink,
            @Field("otp_number") String otpNumber
    );

    /**
     * Multipart counterpart of addEvent. It adds an image file part but has no video_link part, so
     * a video link cannot be set through this method.
     */
    @Multipart
    @POST("admindata/services/add_event")
    Call<String>addEventMultipart(
            @Part("end_date") RequestBody endDate,
            @Part("nam_vill") RequestBody namVill,
            @Part MultipartBody.Part image,
            @Part("whatsapp_no") RequestBody whatsappNo,
            @Part("dist_id") RequestBody distId,
            @Part("otp_number") RequestBody otpNumber
    );
    /**
     * Lives under services/ rather than admindata/services/. The Java msg goes under the text key,
     * and there is no type field.
     */
    @FormUrlEncoded
    @POST("services/send_event_notifiction")
    Call<String> sendEventNotification(@Field("distric") String distric,
                                       @Field("eve_id") String eventId,
                                       @Field("text")String msg
    );
    /**
     * Lists events for one dist_id.
     */
    @FormUrlEncoded
    @POST("admindata/services/get_all_disc_event")
    Call<String> getAllDistrictEvents(@Field("dist_id") String distId

    );
    /**
     * Fetches one event by eve_id.
     */
    @FormUrlEncoded
    @POST("admindata/services/get_event_all_dis_event_id")
    Call<String> getEventAllDistrictById(@Field("eve_id") String eveId

    );
    /**
     * Fetches one job by job_id. It sits among the event calls, but its path and key are
     * job-specific.
     */
    @FormUrlEncoded
    @POST("admindata/services/get_job_all_dis_job_id")
    Call<String>getJobByIdAllDistricts(@Field("job_id") String jobId

    );

    /**
     * Lists jobs for one dist_id, in the same shape as getAllDistrictEvents.
     */
    @FormUrlEncoded
    @POST("admindata/services/get_all_disc_job")
    Call<String> getAllDistrictJobs(@Field("dist_id") String distId

    );

    /**
     * Form edit with five fields and no image or video_link. The blank lines between parameters do
     * not affect the body order.
     */
    @FormUrlEncoded
    @POST("admindata/services/edit_eve_offer")
    Call<String>editEventOffer(
            @Field("end_date") String endDate,

            @Field("eve_id") String eveId,
            @Field("nam_vill") String namVill,
            @Field("whatsapp_no") String whatsappNo,


            @Field("dist_id") String distId,
            @Field("otp_number") String otpNumber
    );
    /**
     * Multipart edit of the same event with an img file part. Again there is no video_link part.
     */
    @Multipart
    @POST("admindata/services/edit_eve_offer")
    Call<String>editEventOfferMultipart(
            @Part("end_date") RequestBody endDate,

            @Part("eve_id") RequestBody eveId,
            @Part("nam_vill") RequestBody namVil,
            @Part MultipartBody.Part img,
            @Part("whatsapp_no") RequestBody whatsappNo,


            @Part("dist_id") RequestBody distId,
            @Part("otp_number") RequestBody otpNumber
    );
    /**
     * The fullest form edit of edit_eve_offer. It adds video_link and an image text field, and
     * orders eve_id and dist_id first. The parameter name is sent as nam_vill.
     */
    @FormUrlEncoded
    @POST("admindata/services/edit_eve_offer")
    Call<String>editEventOfferFields(
            @Field("eve_id") String eveId,
            @Field("dist_id") String distId,
            @Field("end_date") String endDate,
            @Field("nam_vill") String name,
            @Field("whatsapp_no") String whatsappNo,
            @Field("video_link") String video_link,
            @Field("otp_number") String otpNumber,
            @Field("image") String image
    );
    /**
     * Two fields, eve_id and number, with no is_display. Compare setJobDistrictYesNo, which also
     * sends is_display.
     */
    @FormUrlEncoded
    @POST("admindata/services/event_dist_yes_no")
    Call<String> setEventDistrictYesNo(@Field("eve_id") String eveId,
                                       @Field("number") String number
    );
    /**
     * The Java msg is sent as text. There is no distric field, unlike sendEventNotification.
     */
    @FormUrlEncoded
    @POST("admindata/services/send_all_event_notifiction")
    Call<String> sendAllEventNotification(@Field("eve_id") String eveId,
                                          @Field("text") String msg
    );
    /**
     * Three fields: job_id, number and is_display.
     */
    @FormUrlEncoded
    @POST("admindata/services/job_dist_yesno")
    Call<String>setJobDistrictYesNo(@Field("job_id") String jobId,
                                    @Field("number") String number,
                                    @Field("is_display") String isDisplay
    );
    /**
     * The Java msg goes under the text key, followed by type.
     */
    @FormUrlEncoded
    @POST("admindata/services/send_all_job_notifiction")
    Call<String> sendAllJobNotification(@Field("job_id") String jobId,
                                        @Field("text") String msg,
                                        @Field("type") String type
    );
    /**
     * The user is keyed by mobile_no, not otp_number, under services/user_info/.
     */
    @FormUrlEncoded
    @POST("services/user_info/get_user_event")
    Call<String>getUserEvents(@Field("mobile_no") String mobileNo

    );
    /**
     * The event id key is eve_nm_id, not eve_id. The is_display value is passed as given.
     */
    @FormUrlEncoded
    @POST("services/village_event_yes_no")
    Call<String>setVillageEventYesNo(@Field("distric") String distric,
                                     @Field("eve_nm_id") String eveId,
                                     @Field("number") String number,
                                     @Field("is_display") String isDisplary
    );

    // Job Management APIs
    @FormUrlEncoded
    @POST("admindata/services/add_job_corner")
    Call<String>addJobCorner(

            @Field("dist_id") String distId,
            @Field("post") String post,
            @Field("experience") String experience,
            @Field("place") String place,
            @Field("skill_required") String skillRequired,
            @Field("qualification") String qualification,
            @Field("salary") String salary,
            @Field("note") String note,
            @Field("number") String number,
            @Field("brand_name") String brandName,
            @Field("web_link") String webLink,
            @Field("email") String email,

            @Field("otp_number") String otpNumber,
            @Field("whatsapp_no") String whatsappNo,
            @Field("end_date") String end_date,
            @Field("type") String type
    );
    /**
     * Multipart version of addJobCorner with the same keys, with an image file part between email
     * and otp_number.
     */
    @Multipart
    @POST("admindata/services/add_job_corner")
    Call<String>addJobCornerMultipart(

            @Part("dist_id") RequestBody distId,
            @Part("post") RequestBody post,
            @Part("experience") RequestBody experience,
            @Part("place") RequestBody place,
            @Part("skill_required") RequestBody skillRequired,
            @Part("qualification") RequestBody qualification,
            @Part("salary") RequestBody salary,
            @Part("note") RequestBody note,
            @Part("number") RequestBody number,
            @Part("brand_name") RequestBody brandName,
            @Part("web_link") RequestBody webLink,
            @Part("email") RequestBody email,
            @Part MultipartBody.Part image,
            @Part("otp_number") RequestBody otpNumber,
            @Part("whatsapp_no") RequestBody whatsappNo,
            @Part("end_date") RequestBody end_date,
            @Part("type") RequestBody type
    );
    /**
     * The edit form uses phone where addJobCorner uses number, and it has job_id first and an
     * image text field before type. With a null image the body equals updateJobCorner's.
     */
    @FormUrlEncoded
    @POST("admindata/services/edit_job_corner")
    Call<String>editJobCorner(
            @Field("job_id") String jobId,
            @Field("dist_id") String distId,
            @Field("post") String post,
            @Field("experience") String experience,
            @Field("place") String place,
            @Field("skill_required") String skillRequired,
            @Field("qualification") String qualification,
            @Field("salary") String salary,
            @Field("note") String note,
            @Field("phone") String phone,

            @Field("brand_name") String brandName,
            @Field("web_link") String webLink,
            @Field("email") String email,

            @Field("otp_number") String otpNumber,
            @Field("whatsapp_no") String whatsappNo,
            @Field("end_date") String end_date,
            @Field("image") String image,
            @Field("type") String type
    );

    /**
     * Multipart edit carrying the same keys as editJobCorner, with the image as a file part after
     * email.
     */
    @Multipart
    @POST("admindata/services/edit_job_corner")
    Call<String>editJobCornerMultipart(
            @Part("job_id") RequestBody jobId,
            @Part("dist_id") RequestBody distId,
            @Part("post") RequestBody post,
            @Part("experience") RequestBody experience,
            @Part("place") RequestBody place,
            @Part("skill_required") RequestBody skillRequired,
            @Part("qualification") RequestBody qualification,
            @Part("salary") RequestBody salary,
            @Part("note") RequestBody note,
            @Part("phone") RequestBody phone,
            @Part("brand_name") RequestBody brandName,
            @Part("web_link") RequestBody webLink,
            @Part("email") RequestBody email,
            @Part MultipartBody.Part image,
            @Part("otp_number") RequestBody otpNumber,
            @Part("whatsapp_no") RequestBody whatsappNo,
            @Part("end_date") RequestBody end_date,
            @Part("type") RequestBody type
    );

    /**
     * Same path and field order as editJobCorner minus image. It is the image-less form of that
     * edit.
     */
    @FormUrlEncoded
    @POST("admindata/services/edit_job_corner")
    Call<String>updateJobCorner(
            @Field("job_id") String jobId,
            @Field("dist_id") String distId,
            @Field("post") String post,
            @Field("experience") String experience,
            @Field("place") String place,
            @Field("skill_required") String skillRequired,
            @Field("qualification") String qualification,
            @Field("salary") String salary,
            @Field("note") String note,
            @Field("phone") String phone,
            @Field("brand_name") String brandName,
            @Field("web_link") String webLink,
            @Field("email") String email,

            @Field("otp_number") String otpNumber,
            @Field("whatsapp_no") String whatsappNo,
            @Field("end_date") String end_date,
            @Field("type") String type
    );
    /**
     * Four fields: distric, job_id, text and type.
     */
    @FormUrlEncoded
    @POST("services/send_job_notifiction")
    Call<String>sendJobNotification(

            @Field("distric") String distric,
            @Field("job_id") String jobId,
            @Field("text") String text,

            @Field("type") String type
    );
    /**
     * Three fields, distric, job_id and number, with no is_display.
     */
    @FormUrlEncoded
    @POST("services/job_yesno")
    Call<String>setJobYesNo(
            @Field("distric") String distric,
            @Field("job_id") String jobId,
            @Field("number") String number
    );
    /**
     * Jobs for one user keyed by mobile_no, like getUserEvents.
     */
    @FormUrlEncoded
    @POST("services/user_info/get_user_job")
    Call<String>getUserJob(
            @Field("mobile_no") String mobileNo
    );

    // Gallery Management APIs
    @Multipart
    @POST("services/dashbord/get_slider_img_add")
    Call<String>addSliderImage(
                               @Part("distric") RequestBody distric,
                               @Part MultipartBody.Part img,
                               @Part("brand_id") RequestBody brandId

    );
    /**
     * Replaces one slider image, selected by slider_id together with distric and brand_id. The
     * flag is sent as a text part.
     */
    @Multipart
    @POST("services/dashbord/get_slider_img_update")
    Call<String>updateSliderImage(
            @Part("distric") RequestBody distric,
            @Part("brand_id") RequestBody brandId,
            @Part("flag") RequestBody flag,
            @Part MultipartBody.Part img,
            @Part("slider_id") RequestBody sliderId


    );

    /**
     * A read that takes three ids. The sub-category key here is sub_cate_id.
     */
    @FormUrlEncoded
    @POST("services/dashbord/dash_img_text_img")
    Call<String>getSponImageTextImage(@Field("distric") String distric,
                                      @Field("brand_id") String brandId,
                                      @Field("sub_cate_id") String subCateId
    );
    /**
     * The image key is spelled gallary_img_id, and it must match in updateGalleryImage too. The
     * flag value is passed through.
     */
    @FormUrlEncoded
    @POST("services/dashbord/gallary_img_yesno")
    Call<String>setGalleryImageYesNo(@Field("distric") String distric,
                                     @Field("gallary_img_id") String gallaryImgId,
                                     @Field("flag") String flag
    );


    /**
     * Filters slider images by keyword_id rather than sub_cate_id. The field order is distric,
     * brand_id, keyword_id.
     */
    @FormUrlEncoded
    @POST("services/dashbord/slider_img_keywd")
    Call<String>getSliderImageKeyword(@Field("distric") String distric,
                                      @Field("brand_id") String brandId,
                                      @Field("keyword_id") String keywordId
    );

    /**
     * Same three fields as getSliderImageKeyword, on the gallery path.
     */
    @FormUrlEncoded
    @POST("services/dashbord/keywd_gallary_img")
    Call<String>getKeywordGalleryImages(@Field("distric") String distric,
                                        @Field("brand_id") String brandId,
                                        @Field("keyword_id") String keywordId
    );
    /**
     * Same fields as getDashGalleryImage, but on the slider path.
     */
    @FormUrlEncoded
    @POST("services/dashbord/slider_img")
    Call<String>getSliderImageByCategory(@Field("distric") String distric,
                                         @Field("brand_id") String brandId,
                                         @Field("sub_cate_id") String sub_cateid
    );

    /**
     * Gallery read keyed by distric, brand_id and sub_cate_id.
     */
    @FormUrlEncoded
    @POST("services/dashbord/dash_gallary_img")
    Call<String>getDashGalleryImage(@Field("distric") String distric,
                                    @Field("brand_id") String brandId,
                                    @Field("sub_cate_id") String sub_cateid
    );

    /**
     * Replaces one gallery image, with gallary_img_id as the last part. A null image part is
     * skipped.
     */
    @Multipart
    @POST("services/dashbord/gallary_img_update")
    Call<String>updateGalleryImage(@Part("distric") RequestBody distric,
                                   @Part("brand_id") RequestBody brandId,
                                   @Part("flag") RequestBody flag,
                                   @Part MultipartBody.Part image,
                                   @Part("gallary_img_id") RequestBody gallaryImgId

    );
    /**
     * Adds one gallery image per call. The new item's id is not part of the request.
     */
    @Multipart
    @POST("services/dashbord/gallary_img_add")
    Call<String>addGalleryImage(
            @Part("distric") RequestBody distric,
            @Part MultipartBody.Part image,
            @Part("brand_id") RequestBody brandId

    );

    /**
     * The image part comes after brand_id here, unlike most add calls, where it comes second.
     * Multipart order follows the parameters.
     */
    @Multipart
    @POST("services/dashbord/vision_img_add")
    Call<String>addVisionImage(
            @Part("distric") RequestBody distric,
            @Part("brand_id") RequestBody brandId,
            @Part MultipartBody.Part image
    );
    /**
     * Vision image update keyed by vision_id, with no brand_id part.
     */
    @Multipart
    @POST("services/dashbord/vision_img_update")
    Call<String>updateVisionImage(
            @Part("distric") RequestBody distric,
            @Part MultipartBody.Part image,
            @Part("vision_id") RequestBody visionId
    );
    /**
     * Form-encoded version of updateVisionImage, with image as a text field on the same path.
     */
    @FormUrlEncoded
    @POST("services/dashbord/vision_img_update")
    Call<String>updateVisionImageFields(
            @Field("distric") String distric,
            @Field("image") String image,
            @Field("vision_id") String visionId
    );
    /**
     * Sends distric, vision_id and flag as form fields.
     */
    @FormUrlEncoded
    @POST("services/dashbord/vision_img_yesno")
    Call<String>setVisionImageYesNo(
            @Field("distric") String distric,
            @Field("vision_id") String visionId,
            @Field("flag") String flag
    );

    /**
     * Uploads a logo image for distric and brand_id, with no separate logo id.
     */
    @Multipart
    @POST("services/dashbord/update_logo_img")
    Call<String>updateLogoImage(
            @Part("distric") RequestBody distric,
            @Part MultipartBody.Part image,
            @Part("brand_id") RequestBody brandId
    );
    /**
     * Same path as updateLogoImage, with the image sent as a text field.
     */
    @FormUrlEncoded
    @POST("services/dashbord/update_logo_img")
    Call<String>updateLogoImageFields(
            @Field("distric") String distric,
            @Field("image") String image,
            @Field("brand_id") String brandId
    );

    /**
     * Fetches extra details for one distric and brand_id.
     */
    @FormUrlEncoded
    @POST("services/dashbord/get_other_info")
    Call<String>getOtherInfo(@Field("distric") String distric,
                             @Field("brand_id") String brandId
    );

    /**
     * Eleven string fields. latitude and longitude are plain text, so their precision and decimal
     * separator are whatever the caller formats. The key time_day sits next to notis, which is
     * sent as given.
     */
    @FormUrlEncoded
    @POST("services/dashbord/get_other_info_update")
    Call<String>updateOtherInfo(
            @Field("distric") String distric,
            @Field("brand_id") String brandId,
            @Field("regi_no") String regiNo,
            @Field("mo_1") String mo1,
            @Field("whatsapp_no") String whatsappNo,
            @Field("website_link") String websiteLink,
            @Field("latitude") String latitude,
            @Field("longitude") String longitude,
            @Field("email") String email,
            @Field("time_day") String timeDay,
            @Field("notis") String notis
    );



    /**
     * The key is whatsp_no, unlike whatsapp_no in updateOtherInfo. The image is a text field in
     * this form-encoded variant.
     */
    @FormUrlEncoded
    @POST("services/dashbord/add_main_info")
    Call<String>addMainInfo(
            @Field("distric") String distric,
            @Field("brand_id") String brandId,
            @Field("web_link") String webLink,
            @Field("whatsp_no") String whatspNo,
            @Field("image") String image,
            @Field("time_day") String timeDay,
            @Field("number") String number
    );
    /**
     * Multipart twin of addMainInfo, with the image as a file part in the same position.
     */
    @Multipart
    @POST("services/dashbord/add_main_info")
    Call<String>addMainInfoMultipart(
            @Part("distric") RequestBody distric,
            @Part("brand_id") RequestBody brandId,
            @Part("web_link") RequestBody webLink,
            @Part("whatsp_no") RequestBody whatspNo,
            @Part MultipartBody.Part image,
            @Part("time_day") RequestBody timeDay,
            @Part("number") RequestBody number
    );

    /**
     * Despite the parameter name image, this part carries whatever file the caller packs, with the
     * form name and filename set in its MultipartBody.Part.
     */
    @Multipart
    @POST("services/dashbord/download_file_add")
    Call<String>addDownloadFile(
            @Part("distric") RequestBody distric,
            @Part MultipartBody.Part image,
            @Part("brand_id") RequestBody brandId,
            @Part("name") RequestBody name

    );
    /**
     * Replaces a download file. down_file_id selects it, and the Java parameter is spelled
     * donwFileId.
     */
    @Multipart
    @POST("services/dashbord/download_file_update")
    Call<String>updateDownloadFileMulti(
            @Part("distric") RequestBody distric,
            @Part MultipartBody.Part image,
            @Part("brand_id") RequestBody brandId,
            @Part("name") RequestBody name,
            @Part("flag") RequestBody flag,
            @Part("down_file_id") RequestBody donwFileId

    );
    /**
     * Still multipart even though it has no file part: five text parts go as multipart/form-data,
     * not as a URL-encoded form.
     */
    @Multipart
    @POST("services/dashbord/download_file_update")
    Call<String>updateDownloadFile(
            @Part("distric") RequestBody distric,
            @Part("brand_id") RequestBody brandId,
            @Part("name") RequestBody name,
            @Part("flag") RequestBody flag,
            @Part("down_file_id") RequestBody donwFileId

    );
    /**
     * Toggles a download file through down_file_id with the given flag.
     */
    @FormUrlEncoded
    @POST("services/dashbord/download_file_yesno")
    Call<String>setDownloadFileYesNo(
            @Field("distric") String distric,
            @Field("down_file_id") String downFileId,
            @Field("flag") String flag

    );




    /**
     * The Java parameter flags is sent under the key flag. Four fields identify the dashboard
     * view.
     */
    @FormUrlEncoded
    @POST("services/dashbord/new_home_dashbord")
    Call<String>getNewHomeDashboard(@Field("distric") String distric,
                                    @Field("brand_id") String brandId,
                                    @Field("sub_cate_id") String sub_cateId,
                                    @Field("flag") String flags

    );

    /**
     * Sends distric, brand_id and feed_id. Each call names one feed entry.
     */
    @FormUrlEncoded
    @POST("services/dashbord/delete_feed_user")
    Call<String>deleteFeedUser(
            @Field("distric") String distric,
            @Field("brand_id") String brandId,
            @Field("feed_id") String feedId
    );


    /**
     * Sends distric, brand_id and text, with no type field.
     */
    @FormUrlEncoded
    @POST("services/dashbord/send_details_notifiction")
    Call<String>sendDetailsNotification(
            @Field("distric") String distric,
            @Field("brand_id") String brand_id,
            @Field("text") String text
    );

    // Category APIs
    @FormUrlEncoded
    @POST("services/get_top_category")
    Call<String>getTopCategory(
            @Field("distric") String distric,
            @Field("flag") String flag
    );

    /**
     * Same two fields as getTopCategory, on the bottom-category path.
     */
    @FormUrlEncoded
    @POST("services/get_bottom_category")
    Call<String>getBottomCategory(
            @Field("distric") String distric,
            @Field("flag") String flag
    );

    /**
     * Taluka list keyed by distric and flag.
     */
    @FormUrlEncoded
    @POST("services/get_taluka")
    Call<String>getTaluka(
            @Field("distric") String distric,
            @Field("flag") String flag
    );

    // Quiz APIs
    @GET("quizmzster/services/get_level_list")
    Call<String> getLevelList();

    /**
     * GET on the quizmzster/ prefix, which resolves against the same base URL as the other paths.
     */
    @GET("quizmzster/services/get_user_add_level")
    Call<String> getUserAddLevel();


    /**
     * Four text parts and one image part. The key live is sent as whatever string the caller
     * wrapped.
     */
    @Multipart
    @POST("quizmzster/services/add_level_quiz")
    Call<String> addLevelQuiz(
            @Part("quiz_topic") RequestBody quiz_topic,
            @Part("description") RequestBody description,
            @Part("otp_number") RequestBody otpNumber,
            @Part("live") RequestBody live,
            @Part MultipartBody.Part image
    );
    /**
     * Three fields: que_id, quiz_info_id and is_display. The parameter quizId is sent as
     * quiz_info_id.
     */
    @FormUrlEncoded
    @POST("quizmzster/services/delet_ques_main")
    Call<String>deleteQuestionMain(
            @Field("que_id") String queId,
            @Field("quiz_info_id") String quizId,
            @Field("is_display") String isDisplay
    );
    /**
     * Sends que_id alone, on the question-image path.
     */
    @FormUrlEncoded
    @POST("quizmzster/services/detet_img_ques_main")
    Call<String>deleteQuestionImage(
            @Field("que_id") String queId
    );

    /**
     * Parameterless GET for every level, separate from get_level_list.
     */
    @GET("quizmzster/services/get_all_level_list")
    Call<String>getAllLevelList();

    /**
     * Fetches one level by quiz_info_id.
     */
    @FormUrlEncoded
    @POST("quizmzster/services/get_id_level")
    Call<String>getLevelById(
            @Field("quiz_info_id") String quizId
    );
    /**
     * Parameterless GET for the open level.
     */
    @GET("quizmzster/services/get_open_level")
    Call<String>getOpenLevel();

    /**
     * Parameterless GET on get_open_lavel_name. The path is spelled as the server route names it.
     */
    @GET("quizmzster/services/get_open_lavel_name")
    Call<String> getOpenLevelName();
    /**
     * Reads the time data for one quiz_info_id.
     */
    @FormUrlEncoded
    @POST("quizmzster/services/get_time_day")
    Call<String>getQuizTimeDay(
            @Field("quiz_info_id") String quizId
    );

    /**
     * Multipart level edit: six text parts, with year, date and start_time as caller-formatted
     * strings, followed by an image part.
     */
    @Multipart
    @POST("quizmzster/services/edit_user_level")
    Call<String>editUserLevel(
            @Part("quiz_topic") RequestBody quiz_topic,
            @Part("description") RequestBody description,
            @Part("year") RequestBody year,
            @Part("date") RequestBody date,
            @Part("start_time") RequestBody start_time,
            @Part("quiz_info_id") RequestBody quiz_info_id,
            @Part MultipartBody.Part image
    );
    /**
     * Form version of editUserLevel, with image as a text field after quiz_info_id.
     */
    @FormUrlEncoded
    @POST("quizmzster/services/edit_user_level")
    Call<String>editUserLevelFields(
            @Field("quiz_topic") String quiz_topic,
            @Field("description") String description,
            @Field("year") String year,
            @Field("date") String date,
            @Field("start_time") String start_time,
            @Field("quiz_info_id") String quiz_info_id,
            @Field("image") String image
    );
    /**
     * Posts quiz_info_id alone.
     */
    @FormUrlEncoded
    @POST("quizmzster/services/go_quiz_offline")
    Call<String>goQuizOffline(
            @Field("quiz_info_id") String quiz_info_id

    );
    /**
     * Fetches a question by que_id.
     */
    @FormUrlEncoded
    @POST("quizmzster/services/go_question_id")
    Call<String>goQuestionById(
            @Field("que_id") String queId

    );
    /**
     * Levels for one otp_number.
     */
    @FormUrlEncoded
    @POST("quizmzster/services/get_user_id_level")
    Call<String>getUserIdLevel(
            @Field("otp_number") String otpNumber

    );

    /**
     * Parameterless GET on get_rendom_levl_list. The path must keep this spelling.
     */
    @GET("quizmzster/services/get_rendom_levl_list")
    Call<String>getRandomLevelList();

    /**
     * Parameterless GET on get_result_thought.
     */
    @GET("quizmzster/services/get_result_thought")
    Call<String>getResultThought();



    /**
     * Today's quiz for one quiz_info_id; the parameter is named quizId.
     */
    @FormUrlEncoded
    @POST("quizmzster/services/get_today_quiz")
    Call<String>getTodayQuiz(
            @Field("quiz_info_id") String quizId

    );

    /**
     * Same single key as getTodayQuiz, on a different path.
     */
    @FormUrlEncoded
    @POST("quizmzster/services/get_quiz_infoid_quiz")
    Call<String>getQuizByInfoId(
            @Field("quiz_info_id") String quizInfoId

    );

    /**
     * Sends que_id and quiz_info_id in that order.
     */
    @FormUrlEncoded
    @POST("quizmzster/services/edi_user_ques_from_other_user")
    Call<String>editQuestionFromOtherUser(
            @Field("que_id") String queId,
            @Field("quiz_info_id") String quizId

    );

    /**
     * Posts quiz_info_id to get_infoin_no.
     */
    @FormUrlEncoded
    @POST("quizmzster/services/get_infoin_no")
    Call<String>getInfoInNumber(
            @Field("quiz_info_id") String quizInfoId

    );
    /**
     * Posts one que_id to the random-question add path.
     */
    @FormUrlEncoded
    @POST("quizmzster/services/add_random_question")
    Call<String>addRandomQuestion(
            @Field("que_id") String queId

    );
    /**
     * A GET with an empty parameter list, so no body and no query are sent.
     */
    @GET("quizmzster/services/get_random_question_only")
    Call<String>getRandomQuestionOnly(

    );

    /**
     * The image file part comes first. Six option parts, option_a to option_f, follow; they are
     * all declared, but Retrofit omits any that are null. rightans, anser_time and is_open_spec
     * keep their wire spelling.
     */
    @Multipart
    @POST("quizmzster/services/add_qustion_user")
    Call<String>addQuestionUserMultipart(
            @Part MultipartBody.Part image,
            @Part("explanation") RequestBody explanation,
            @Part("question") RequestBody question,
            @Part("option_a") RequestBody optionA,
            @Part("option_b") RequestBody optionB,
            @Part("option_c") RequestBody optionC,
            @Part("option_d") RequestBody optionD,
            @Part("option_e") RequestBody optionE,
            @Part("option_f") RequestBody optionF,
            @Part("rightans") RequestBody rightAnnnswer,
            @Part("anser_time") RequestBody anserTime,
            @Part("quiz_info_id") RequestBody quizInfoId,
            @Part("is_open_spec") RequestBody isspecial

    );
    /**
     * Form twin of addQuestionUserMultipart on the same path, with image as a text field in first
     * position.
     */
    @FormUrlEncoded
    @POST("quizmzster/services/add_qustion_user")
    Call<String>addQuestionUser(
            @Field("image") String image,
            @Field("explanation") String explanation,
            @Field("question") String question,
            @Field("option_a") String optionA,
            @Field("option_b") String optionB,
            @Field("option_c") String optionC,
            @Field("option_d") String optionD,
            @Field("option_e") String optionE,
            @Field("option_f") String optionF,
            @Field("rightans") String rightAnnnswer,
            @Field("anser_time") String anserTime,
            @Field("quiz_info_id") String quizInfoId,
            @Field("is_open_spec") String isspecial

    );




    /**
     * Same keys as addQuestionUserMultipart, but que_id replaces is_open_spec at the end and
     * selects the question to edit.
     */
    @Multipart
    @POST("quizmzster/services/edit_user_ques_main")
    Call<String>editUserQuestionMultipart(
            @Part MultipartBody.Part image,
            @Part("explanation") RequestBody explanation,
            @Part("question") RequestBody question,
            @Part("option_a") RequestBody optionA,
            @Part("option_b") RequestBody optionB,
            @Part("option_c") RequestBody optionC,
            @Part("option_d") RequestBody optionD,
            @Part("option_e") RequestBody optionE,
            @Part("option_f") RequestBody optionF,
            @Part("rightans") RequestBody rightAnnnswer,
            @Part("anser_time") RequestBody anserTime,
            @Part("quiz_info_id") RequestBody quizInfoId,
            @Part("que_id") RequestBody queId

    );
    /**
     * Form twin of editUserQuestionMultipart, with image as text and que_id last.
     */
    @FormUrlEncoded
    @POST("quizmzster/services/edit_user_ques_main")
    Call<String>editUserQuestion(
            @Field("image") String image,
            @Field("explanation") String explanation,
            @Field("question") String question,
            @Field("option_a") String optionA,
            @Field("option_b") String optionB,
            @Field("option_c") String optionC,
            @Field("option_d") String optionD,
            @Field("option_e") String optionE,
            @Field("option_f") String optionF,
            @Field("rightans") String rightAnnnswer,
            @Field("anser_time") String anserTime,
            @Field("quiz_info_id") String quizInfoId,
            @Field("que_id") String queId

    );
    /**
     * GET under the sms/ prefix with no parameters.
     */
    @GET("sms/sms_flag")
    Call<String> getSmsFlag();

    // Tourism Management APIs
    @FormUrlEncoded
    @POST("services/get_tourism_list")
    Call<String>getTourismList(
            @Field("distric") String distric,
            @Field("flag") String flag

    );
    /**
     * Three fields; mobile_no identifies the user.
     */
    @FormUrlEncoded
    @POST("services/user_info/get_user_tourism_list")
    Call<String>getUserTourismList(
            @Field("distric") String distric,
            @Field("flag") String flag,
            @Field("mobile_no") String mobile_no
    );
    /**
     * The key is tour_ids, in the plural. The value is one string, so any list inside it is
     * encoded by the caller.
     */
    @FormUrlEncoded
    @POST("services/get_tourism_alldata")
    Call<String>getTourismAllData(
            @Field("tour_ids") String tourIds,
            @Field("distric") String distric
    );
    /**
     * Counts for one distric and number.
     */
    @FormUrlEncoded
    @POST("services/get_user_data_count")
    Call<String>getUserDataCount(
            @Field("distric") String distric,
            @Field("number") String number
    );
    /**
     * The key here is tour_id, in the singular, unlike getTourismAllData.
     */
    @FormUrlEncoded
    @POST("services/get_tourism_video_link")
    Call<String>getTourismVideoLink(
            @Field("distric") String distric,
            @Field("tour_id") String tour_id

    );
    /**
     * Ten text parts and one image. latitude and longitude are text parts, formatted by the
     * caller.
     */
    @Multipart
    @POST("services/add_tourism_list")
    Call<String>addTourismList(
            @Part("distric") RequestBody distric,
            @Part("name") RequestBody name,
            @Part("guj_name") RequestBody gujName,
            @Part("hindi_name") RequestBody hindiName,
            @Part("text") RequestBody text,
            @Part("guj_text") RequestBody gujText,
            @Part("hin_text") RequestBody hinText,
            @Part("otp_number") RequestBody otpNumber,
            @Part MultipartBody.Part image,
            @Part("latitude") RequestBody latitude,
            @Part("longitude") RequestBody longitude
    );
    /**
     * The tourism item goes under the key tourism, not tour_id.
     */
    @FormUrlEncoded
    @POST("services/add_tourism_video_link")
    Call<String>addTourismVideoLink(
            @Field("distric") String distric,
            @Field("tourism") String tourism,
            @Field("video_link") String videoLink

    );
    /**
     * Deletes by video_tour_id; distric comes second in the body.
     */
    @FormUrlEncoded
    @POST("services/delet_tourism_video")
    Call<String>deleteTourismVideo(
            @Field("video_tour_id") String videoTourId,
            @Field("distric") String distric


    );
    /**
     * Edits the link of one video_tour_id.
     */
    @FormUrlEncoded
    @POST("services/edit_tourism_video_link")
    Call<String>editTourismVideoLink(
            @Field("distric") String distric,
            @Field("video_link") String videoLink,
            @Field("video_tour_id") String videoTourId

    );

    /**
     * Multipart edit with the image last. hin_text precedes guj_text here, the reverse of
     * addTourismList's order.
     */
    @Multipart
    @POST("services/edit_tourisam_list")
    Call<String>editTourismList(
            @Part("distric") RequestBody distric,
            @Part("tour_ids") RequestBody tourIds,
            @Part("number") RequestBody number,
            @Part("name") RequestBody name,
            @Part("guj_name") RequestBody gujName,
            @Part("hindi_name") RequestBody hindiName,
            @Part("text") RequestBody text,

            @Part("hin_text") RequestBody hinText,
            @Part("guj_text") RequestBody gujText,
            @Part("latitude") RequestBody latitude,
            @Part("longitude") RequestBody longitude,
            @Part MultipartBody.Part image
    );
    /**
     * Form version of editTourismList with no image field, on the same path.
     */
    @FormUrlEncoded
    @POST("services/edit_tourisam_list")
    Call<String>editTourismListFields(
            @Field("distric") String distric,
            @Field("tour_ids") String tourIds,
            @Field("number") String number,
            @Field("name") String name,
            @Field("guj_name") String gujName,
            @Field("hindi_name") String hindiName,
            @Field("text") String text,

            @Field("hin_text") String hinText,
            @Field("guj_text") String gujText,
            @Field("latitude") String latitude,
            @Field("longitude") String longitude

    );

    /**
     * Adds a slider image. The item key is tourism, as in addTourismVideoLink.
     */
    @Multipart
    @POST("services/add_tourism_slider_img")
    Call<String>addTourismSliderImage(
            @Part("distric") RequestBody distric,
            @Part MultipartBody.Part image,
            @Part("tourism") RequestBody tourism
    );

    /**
     * Replaces a slider image by tour_img_id.
     */
    @Multipart
    @POST("services/edit_tourisam_sliderimg")
    Call<String>editTourismSliderImage(
            @Part("distric") RequestBody distric,
            @Part MultipartBody.Part image,
            @Part("tour_img_id") RequestBody tourImageId
    );
    /**
     * Reads images for tour_ids with a flag.
     */
    @FormUrlEncoded
    @POST("services/get_tourism_img")
    Call<String>getTourismImage(
            @Field("distric") String distric,
            @Field("tour_ids") String tourIds,
            @Field("flag") String flag

    );
    /**
     * The Java msg is sent as text, followed by type.
     */
    @FormUrlEncoded
    @POST("services/send_tourisam_notifiction")
    Call<String> sendTourismNotification(@Field("distric") String distric,
                                         @Field("tour_id") String tourId,
                                         @Field("text")String msg,
                                         @Field("type")String type
    );
    /**
     * Four fields: distric, tour_id, number and is_display.
     */
    @FormUrlEncoded
    @POST("services/tourism_yes_no")
    Call<String> setTourismYesNo(@Field("distric") String distric,
                                 @Field("tour_id") String tourId,
                                 @Field("number")String number,
                                 @Field("is_display")String isDisplay
    );
    // Homepage APIs
    @FormUrlEncoded
    @POST("services/dashbord/home_slider_img")
    Call<String>getHomeSliderImage(@Field("sub_cate_id") String subCat);

    /**
     * The Java parameter url is sent under the key but_text. image_slider_id selects the slide.
     */
    @Multipart
    @POST("services/dashbord/home_slider_update")
    Call<String> updateHomeSlider(@Part("distric") RequestBody distric,
                                  @Part MultipartBody.Part image,
                                  @Part("brand_id") RequestBody brand_id,
                                  @Part("otp_number") RequestBody otp_number,
                                  @Part("but_text") RequestBody url,

                                  @Part("image_slider_id") RequestBody image_slider_id
    );
    /**
     * Adds a slide with is_display. Because a null is_display part is skipped, passing null gives
     * exactly the request of addHomeSliderMultipartBasic.
     */
    @Multipart
    @POST("services/dashbord/home_slider_add")
    Call<String> addHomeSliderMultipart(
            @Part("distric") RequestBody distric,
            @Part MultipartBody.Part image,
            @Part("brand_id") RequestBody brand_id,

            @Part("otp_number") RequestBody otp_number,
            @Part("but_text") RequestBody url,
            @Part("is_display") RequestBody isdisplay
    );
    /**
     * addHomeSliderMultipart without the is_display part. url again goes out as but_text.
     */
    @Multipart
    @POST("services/dashbord/home_slider_add")
    Call<String> addHomeSliderMultipartBasic(
            @Part("distric") RequestBody distric,
            @Part MultipartBody.Part image,
            @Part("brand_id") RequestBody brand_id,

            @Part("otp_number") RequestBody otp_number,
            @Part("but_text") RequestBody url
    );
    /**
     * The parameter number is sent under the key mobile.
     */
    @FormUrlEncoded
    @POST("services/get_status_visiting_detail")
    Call<String>getStatusVisitingDetail(
            @Field("distric") String distric,
            @Field("mobile") String number

    );

    /**
     * Two fields, distric and flag.
     */
    @FormUrlEncoded
    @POST("services/home_service")
    Call<String>getHomeService(
            @Field("distric") String distric,
            @Field("flag") String flag

    );
    /**
     * Details by brand_id. getNewDetailsPageName below looks up by brand_name instead.
     */
    @FormUrlEncoded
    @POST("services/new_details_page")
    Call<String>getNewDetailsPage(
            @Field("distric") String distric,
            @Field("brand_id") String brand_id,
            @Field("flag") String flag

    );

    /**
     * Three fields, distric, key and flag. The key value is sent exactly as typed, URL-encoded by
     * the form body.
     */
    @FormUrlEncoded
    @POST("services/get_sring_sarch")
    Call<String>searchString(@Field("distric") String distric,
                             @Field("key") String key,
                             @Field("flag") String flag

    );
    /**
     * Same distric and key as searchString but without flag, on the sarch path.
     */
    @FormUrlEncoded
    @POST("services/sarch")
    Call<String>searchByKey(@Field("distric") String distric,
                            @Field("key") String key
                            );

    /**
     * Looks up the details page by brand_name text rather than by id.
     */
    @FormUrlEncoded
    @POST("services/new_details_page_name")
    Call<String>getNewDetailsPageName(
            @Field("distric") String distric,
            @Field("brand_name") String brand_name,
            @Field("flag") String flag

    );

    // Detail Pages APIs
    @FormUrlEncoded
    @POST("services/details_page_recent_video")
    Call<String>getDetailsRecentVideo(
            @Field("distric") String distric,
            @Field("brand_id") String brand_id,
            @Field("flag") String flag

    );

    /**
     * Same three fields as the recent-video read, on the recent-event path.
     */
    @FormUrlEncoded
    @POST("services/details_page_recent_event")
    Call<String>getDetailsRecentEvent(
            @Field("distric") String distric,
            @Field("brand_id") String brand_id,
            @Field("flag") String flag

    );
    /**
     * Multi-images keyed by rece_post_id, not brand_id.
     */
    @FormUrlEncoded
    @POST("services/details_recent_mult_img")
    Call<String>getDetailsRecentMultiImage(
            @Field("distric") String distric,
            @Field("rece_post_id") String recePostId,
            @Field("flag") String flag

    );

    /**
     * Important links for one brand, in the shape of the other detail reads.
     */
    @FormUrlEncoded
    @POST("services/details_page_implink")
    Call<String>getDetailsPageLink(
            @Field("distric") String distric,
            @Field("brand_id") String brand_id,
            @Field("flag") String flag

    );
    /**
     * Download list for one brand, using distric, brand_id and flag.
     */
    @FormUrlEncoded
    @POST("services/details_page_downloads")
    Call<String>getDetailsPageDownloads(
            @Field("distric") String distric,
            @Field("brand_id") String brand_id,
            @Field("flag") String flag

    );
    /**
     * Two fields, distric and brand_id, with no flag.
     */
    @FormUrlEncoded
    @POST("services/details_page_count")
    Call<String>getDetailsPageCount(
            @Field("distric") String distric,
            @Field("brand_id") String brandId

    );
    /**
     * brand_id is an int here, sent as decimal text; for example, 42 becomes brand_id=42. The
     * other detail calls pass brand_id as a String.
     */
    @FormUrlEncoded
    @POST("services/details_page_feedback")
    Call<String>getDetailsPageFeedback(
            @Field("distric") String distric,
            @Field("brand_id") int brand_id

    );

    /**
     * Parameterless GET for the home page counts.
     */
    @GET("services/home_page_count")
    Call<String>getHomePageCount(

    );
    /**
     * Count for one distric.
     */
    @FormUrlEncoded
    @POST("services/distic_app_count")
    Call<String>getDistrictAppCount(
            @Field("distric") String distric

    );


    /**
     * Sends distric and brand_id to the check path.
     */
    @FormUrlEncoded
    @POST("services/get_details_page_check")
    Call<String>getDetailsPageCheck(
            @Field("distric") String distric,
            @Field("brand_id") String brand_id

    );
    /**
     * The parameter reg_no is sent as reg_mob. star is an int written as decimal text; for
     * example, 4 encodes as star=4, with no range check here.
     */
    @FormUrlEncoded
    @POST("services/add_details_feedback")
    Call<String>addDetailsFeedback(
            @Field("distric") String distric,
            @Field("brand_id") String brand_id,
            @Field("reg_mob") String reg_no,
            @Field("feedback") String feedback,
            @Field("star") int star,
            @Field("profession") String profession,
            @Field("name") String name
    );


    /**
     * Six fields, carrying the district as both district_id and district_name. These differ from
     * the distric key used elsewhere.
     */
    @FormUrlEncoded
    @POST("services/send_all_notifiction")
    Call<String>sendAllNotification(@Field("district_id") String districtId,
                                    @Field("text") String text,
                                    @Field("type") String type,
                                    @Field("number") String number,
                                    @Field("district_name") String districtName,
                                    @Field("id") String id
                                    );
    /**
     * Seven fields including a raw token and an imagepath string, sent in the order shown.
     */
    @FormUrlEncoded
    @POST("services/send_all_visitingcrd_notifiction")
    Call<String>sendAllVisitingCardNotification(@Field("type") String type,
                                                @Field("brand_name") String brandName,
                                                @Field("brand_add") String brandAdd,
                                                @Field("token") String token,
                                                @Field("other_village") String otherVillage,
                                                @Field("imagepath") String imagePath,
                                                @Field("regi_no") String regiNo
                                                );
    /**
     * The message key here is msg, not text as in the other notification calls.
     */
    @FormUrlEncoded
    @POST("services/send_quiz_notifiction_all_user")
    Call<String>sendQuizNotificationAllUser(
            @Field("quiz_id") String quizId,
            @Field("image") String image,
            @Field("msg") String msg,
            @Field("type") String type

            );

    /**
     * Registers a token against distric and brand_id.
     */
    @FormUrlEncoded
    @POST("services/dashbord/add_token_user")
    Call<String>addTokenUser(
            @Field("distric") String distric,
            @Field("token") String token,
            @Field("brand_id") String brandId
    );

    /**
     * Adds a service entry: image_text as a text part, then the file part last.
     */
    @Multipart
    @POST("services/dashbord/over_services_add")
    Call<String>addOverServices(
            @Part("distric") RequestBody distric,
            @Part("brand_id") RequestBody brandId,
            @Part("image_text") RequestBody imageText,
            @Part MultipartBody.Part image
    );
    /**
     * The image part comes second, before brand_id. With a null image, the remaining parts match
     * updateRecentPostImageBasic in order.
     */
    @Multipart
    @POST("services/dashbord/recent_post_img_update")
    Call<String>updateRecentPostImage(
            @Part("distric") RequestBody distric,
            @Part MultipartBody.Part image,
            @Part("brand_id") RequestBody brandId,
            @Part("name") RequestBody name,
            @Part("rece_post_id") RequestBody recePostId,
            @Part("flag") RequestBody flag
    );

    /**
     * Adds a recent-post image. addDatedRecentPost at the end posts to the same path with an extra
     * date part.
     */
    @Multipart
    @POST("services/dashbord/recent_post_img_add")
    Call<String>addRecentPostImage(
            @Part("distric") RequestBody distric,
            @Part MultipartBody.Part image,
            @Part("brand_id") RequestBody brandId,
            @Part("name") RequestBody name

    );
    /**
     * Same path as updateRecentPostImage, with no file part at all.
     */
    @Multipart
    @POST("services/dashbord/recent_post_img_update")
    Call<String>updateRecentPostImageBasic(
            @Part("distric") RequestBody distric,
            @Part("brand_id") RequestBody brandId,
            @Part("name") RequestBody name,
            @Part("rece_post_id") RequestBody recePostId,
            @Part("flag") RequestBody flag
    );

    /**
     * Form fields name and url. The url goes out URL-encoded as a value, not as part of the path.
     */
    @FormUrlEncoded
    @POST("services/dashbord/recent_post_video_add")
    Call<String>addRecentPostVideo(
            @Field("distric") String distric,
            @Field("brand_id") String brandId,
            @Field("name") String name,
            @Field("url") String url
    );
    /**
     * Adds flag, date and video_id to the add fields. video_id selects the video.
     */
    @FormUrlEncoded
    @POST("services/dashbord/recent_post_video_update")
    Call<String>updateRecentPostVideo(
            @Field("distric") String distric,
            @Field("brand_id") String brandId,
            @Field("name") String name,
            @Field("url") String url,
            @Field("flag") String flag,

            @Field("date") String date,
            @Field("video_id") String videoId
    );
    /**
     * Toggles by video_id with the given flag.
     */
    @FormUrlEncoded
    @POST("services/dashbord/recent_post_video_yesno")
    Call<String>setRecentPostVideoYesNo(
            @Field("distric") String distric,
            @Field("video_id") String videoId,
            @Field("flag") String flag
    );

    /**
     * The key is rect_mul_id, distinct from rece_multimg_id in the multi-image update.
     */
    @FormUrlEncoded
    @POST("services/dashbord/recent_post_multimg_yesno")
    Call<String>setRecentPostMultiImageYesNo(
            @Field("distric") String distric,
            @Field("rect_mul_id") String rectMulId,
            @Field("flag") String flag
    );

    /**
     * Same four fields as addRecentPostVideo, on the implk path.
     */
    @FormUrlEncoded
    @POST("services/dashbord/recent_post_implk_add")
    Call<String>addRecentPostLink(
            @Field("distric") String distric,
            @Field("brand_id") String brandId,
            @Field("name") String name,
            @Field("url") String url
    );

    /**
     * The link id key is linkid, with no underscore.
     */
    @FormUrlEncoded
    @POST("services/dashbord/recent_post_implk_update")
    Call<String>updateRecentPostLink(
            @Field("distric") String distric,
            @Field("brand_id") String brandId,
            @Field("name") String name,
            @Field("url") String url,
            @Field("flag") String flag,
            @Field("linkid") String linkId
    );
    /**
     * Toggles a link by linkid with a flag.
     */
    @FormUrlEncoded
    @POST("services/dashbord/recent_post_implk_yesno")
    Call<String>setRecentPostLinkYesNo(
            @Field("distric") String distric,
            @Field("linkid") String linkid,
            @Field("flag") String flag
    );

    /**
     * Replaces a multi-image, selected by rece_multimg_id.
     */
    @Multipart
    @POST("services/dashbord/recent_post_multiimg_update")
    Call<String>updateRecentPostMultiImage(
            @Part("distric") RequestBody distric,
            @Part MultipartBody.Part image,
            @Part("brand_id") RequestBody brandId,
            @Part("flag") RequestBody flag,
            @Part("rece_multimg_id") RequestBody receMultiImgId
    );
    /**
     * Form version of updateRecentPostMultiImage with no image field at all.
     */
    @FormUrlEncoded
    @POST("services/dashbord/recent_post_multiimg_update")
    Call<String>updateRecentPostMultiImageFields(
            @Field("distric") String distric,
            @Field("brand_id") String brandId,
            @Field("flag") String flag,
            @Field("rece_multimg_id") String receMultiImgId
    );

    /**
     * The parent key is rect_img_id, which differs from both rect_mul_id and rece_multimg_id.
     */
    @Multipart
    @POST("services/dashbord/recent_post_multiimg_add")
    Call<String>addRecentPostMultiImage(
            @Part("distric") RequestBody distric,
            @Part MultipartBody.Part image,
            @Part("brand_id") RequestBody brandId,
            @Part("rect_img_id") RequestBody rect_img_id
    );
    /**
     * Updates a service by text_img_id, with the file part last.
     */
    @Multipart
    @POST("services/dashbord/over_services_update")
    Call<String>updateOverServices(
            @Part("distric") RequestBody distric,
            @Part("brand_id") RequestBody brandId,
            @Part("text_img_id") RequestBody textImageId,
            @Part("image_text") RequestBody imageText,
            @Part MultipartBody.Part image
    );
    /**
     * Form version of updateOverServices with no image.
     */
    @FormUrlEncoded
    @POST("services/dashbord/over_services_update")
    Call<String>updateOverServicesFields(
            @Field("distric") String distric,
            @Field("brand_id") String brandId,
            @Field("text_img_id") String textImageId,
            @Field("image_text") String imageText
    );
    /**
     * Toggles a service entry by text_img_id. No brand_id is sent.
     */
    @FormUrlEncoded
    @POST("services/dashbord/over_services_yesno")
    Call<String>setOverServicesYesNo(
            @Field("distric") String distric,

            @Field("text_img_id") String textImageId,
            @Field("flag") String flag

    );
    /**
     * Reads service entries filtered by keyword_id.
     */
    @FormUrlEncoded
    @POST("services/dashbord/over_serv_teximg_keywd")
    Call<String>getOverServicesTextImageKeyword(
            @Field("distric") String distric,
            @Field("brand_id") String brandId,
            @Field("keyword_id") String keywordId

    );
    // Additional APIs
    @GET("admindata/services/get_account_info")
    Call<String>getAccountInfo();

    /**
     * Posts otp_number to get_user_spon_adver, a different path from getUserSponAds.
     */
    @FormUrlEncoded
    @POST("admindata/services/get_user_spon_adver")
    Call<String>getUserSponAdve(
            @Field("otp_number") String otpNumber
    );
    // User Account APIs
    @FormUrlEncoded
    @POST("services/user_info/get_user_positiveworld")
    Call<String>getUserPositiveWorld(
            @Field("flag") String flag,
            @Field("mobile_no") String mobileNo
    );
    /**
     * The parameter number is sent as mobile, followed by flag.
     */
    @FormUrlEncoded
    @POST("services/get_details_page_in_number")
    Call<String>getDetailsPageInNumber(
            @Field("distric") String distric,
            @Field("mobile") String number,
            @Field("flag") String flag
    );
    /**
     * The user is keyed by mobile_no.
     */
    @FormUrlEncoded
    @POST("services/user_info/get_user_book_list")
    Call<String>getUserBookList(
            @Field("mobile_no") String mobileNo
    );
    /**
     * Two fields, distric and mobile_no.
     */
    @FormUrlEncoded
    @POST("services/user_info/get_user_newspepar")
    Call<String>getUserNewsPaper(
            @Field("distric") String distric,
            @Field("mobile_no") String mobileNo
    );


    /**
     * Slider images under services/, not services/dashbord/.
     */
    @FormUrlEncoded
    @POST("services/get_slider_img")
    Call<String>getSliderImageService(
            @Field("distric") String distric,
            @Field("flag") String flag

    );


    /**
     * The method name speaks of home images, but the path is get_slider_img_yesno with key
     * slider_id, the id used by updateSliderImage.
     */
    @FormUrlEncoded
    @POST("services/dashbord/get_slider_img_yesno")
    Call<String>setDashHomeImageYesNo(
            @Field("distric") String distric,
            @Field("slider_id") String sliderId,
            @Field("flag") String flag
    );

    /**
     * Toggles an ad by ads_id. The stray spaces inside the annotation parentheses do not change
     * the key.
     */
    @FormUrlEncoded
    @POST("services/dashbord/ads_img_yes_no")
    Call<String> setAdsYesNo(
            @Field("distric") String distric,
            @Field("ads_id") String adsId,
            @Field("flag" ) String flag

    );

    /**
     * One file part plus type, url and text parts.
     */
    @Multipart
    @POST("services/dashbord/ads_img_add")
    Call<String> addAdsImage(
            @Part("distric") RequestBody distric,
            @Part MultipartBody.Part images,
            @Part("brand_id") RequestBody brandId,
            @Part("type" ) RequestBody type,
            @Part("url" ) RequestBody url,
            @Part("text" ) RequestBody text


    );
    /**
     * Form version of addAdsImage on the same path, with image as text last.
     */
    @FormUrlEncoded
    @POST("services/dashbord/ads_img_add")
    Call<String> addAdsImageFields(
            @Field("distric") String distric,
            @Field("brand_id") String brandId,
            @Field("type" ) String type,
            @Field("url" ) String url,
            @Field("text" ) String text,
            @Field("image" ) String image

    );
    /**
     * Form update keyed by ads_id, with image as a text field.
     */
    @FormUrlEncoded
    @POST("services/dashbord/ads_img_update")
    Call<String> updateAdsImage(
            @Field("distric") String distric,
            @Field("ads_id") String adsId,
            @Field("type" ) String type,
            @Field("url" ) String url,
            @Field("text" ) String text,
            @Field("image" ) String image

    );
    /**
     * Multipart update with the file part second and ads_id third.
     */
    @Multipart
    @POST("services/dashbord/ads_img_update")
    Call<String> updateAdsImageMultipart(
            @Part("distric") RequestBody distric,
            @Part MultipartBody.Part images,
            @Part("ads_id") RequestBody adsId,
            @Part("type" ) RequestBody type,
            @Part("url" ) RequestBody url,
            @Part("text" ) RequestBody text


    );

    // Added: the test number's login (web portal).
    @FormUrlEncoded
    @POST("admindata/user/services/login_with_number")
    Call<String> loginWithNumber(@Field("user_id") String userId, @Field("otp_number") String otpNumber);
    
    /**
     * Same path as addRecentPostImage plus a date part. A null date part is skipped, which
     * reproduces addRecentPostImage's request.
     */
    @Multipart
    @POST("services/dashbord/recent_post_img_add")
    Call<String> addDatedRecentPost(@Part("distric") RequestBody distric, @Part MultipartBody.Part image, @Part("brand_id") RequestBody brandId,
                                    @Part("name") RequestBody name, @Part("date") RequestBody date);
}
