/*
 * Tests the brand's media editors and lists: slider, gallery and multi-image uploads, recent posts
 * and their images, offer images and videos. Each test seeds the brand's rows through multipart
 * api() calls, opens the screen with its caller's extras, and answers any picker with a generated
 * picture. It then presses OK and reads the stored rows back. Saves made by a screen land on the
 * server asynchronously, so reads that depend on them go through until, which repeats the server
 * read.
 */
package com.elverel.stepupgujarat.business;

import static com.elverel.stepupgujarat.business.Biz.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elverel.stepupgujarat.Host;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.*;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import ads.VideoListFragment;
import com.elverel.stepupgujarat.binder.VideoListDetailActivity;

/** The brand's media editors: slider and gallery images, several images at once, recent posts and their images, offer images, videos. */
@RunWith(RobolectricTestRunner.class)
public class MediaEditTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.server();
    }

    static JSONArray array(retrofit2.Call<String> call) throws Exception {
        // Runs the call synchronously and parses its body as a JSON array; a body that is not an
        // array throws JSONException.
        return new JSONArray(call.execute().body());
    }

    /** Hands the picker that the screen opened last a picked picture, as the picker answers: its Uri under the given extra. */
    static void pick(Activity a, String extra, boolean asText) throws Exception {
        // A 12x8 picture is enough, since only its Uri travels back to the screen.
        Uri picked = Uri.fromFile(picture(12, 8));
        // Screens read the picked picture differently: the slider and post-image editors take a
        // Uri under "path", while the recent-post and offer editors take its string under
        // "uriasas".
        Intent back = asText ? new Intent().putExtra(extra, picked.toString()) : new Intent().putExtra(extra, picked);
        // Answers the screen's most recent request for a result; if the screen has not yet started
        // its picker there is nothing to answer and the call fails.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, back);
    }

    static void okAndWait(Activity a, int button) {
        a.findViewById(button).performClick();
        Host.await(a::isFinishing);
        // Each editor here reports RESULT_OK when it closes after a save.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    /** Waits until the server's answer shows the change (its calls run off the main looper). */
    static void until(Callable<Boolean> serverShows) {
        // Any exception from the read, such as an index into a still-empty array, counts as false,
        // so rows not yet stored are simply read again.
        Host.await(() -> { try { return serverShows.call(); } catch (Exception e) { return false; } });
    }

    /** A slider row's image is replaced with a picked picture and hidden (No): the slider row changes. */
    @Test
    public void sliderImageIsReplaced() throws Exception {
        String id = owner(phone(), unique("Slider shop"));
        api().addSliderImage(text("1"), png("image"), text(id)).execute();
        // The server's row supplies the id and the current image that the editor is opened with.
        JSONObject row = array(api().getSliderImageByCategory("1", id, "2")).getJSONObject(0);
        EditGalleryImageActivity a = start(EditGalleryImageActivity.class, "isEdit", true, "id", row.getString("comm_slider_id"),
                "flag", "1", "img", row.getString("image"), "dis_id", "1", "fromGallery", false);
        a.findViewById(R.id.lineBrowse).performClick();
        pick(a, "path", false);
        a.rdNo.setChecked(true);
        okAndWait(a, R.id.btnOk);
        JSONArray after = array(api().getSliderImageByCategory("1", id, "2"));
        assertEquals(1, after.length());
        // There is still one row, so the image was replaced rather than added, and its image path
        // has changed.
        assertNotEquals(row.getString("image"), after.getJSONObject(0).getString("image"));
    }

    /** OK before a picture is picked only asks for one. */
    @Test
    public void sliderEditorAsksForAPicture() throws Exception {
        owner(phone(), unique("Bare shop"));
        // No picture has been picked, so OK must stop at the toast without saving anything.
        EditGalleryImageActivity a = start(EditGalleryImageActivity.class, "isEdit", true, "id", "1", "flag", "1", "img", com.elverel.stepupgujarat.BuildConfig.API_BASE_URL + "static/slide.png", "dis_id", "1", "fromGallery", false);
        a.findViewById(R.id.btnOk).performClick();
        assertEquals("Please Select Image", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** On the slider list, the owner switches the first of two images off; the server hides it. */
    @Test
    public void sliderSwitchHidesTheImage() throws Exception {
        String id = owner(phone(), unique("Switch shop"));
        // Two images are added, so switching off the first can be checked against the second
        // staying on.
        for (int n = 0; n < 2; n++) api().addSliderImage(text("1"), png("image"), text(id)).execute();
        SliderListActivity a = start(SliderListActivity.class, "IMAGETYPE", 1, "dis_id", "1", "CAT_ID", "2", "keyword_id", "3");
        Host.await(() -> count(a.recyclerView) == 2);
        flip(row(a.recyclerView, 0));
        until(() -> array(api().getSliderImageByCategory("1", id, "2")).getJSONObject(0).getString("is_display").equals("0"));
        // Only the flipped first row's is_display becomes "0"; the second keeps "1".
        assertEquals("1", array(api().getSliderImageByCategory("1", id, "2")).getJSONObject(1).getString("is_display"));
    }

    /** A new card posted as the add screen posts it (keyword Clinic, no subcat_details) lists the Clinic gallery defaults. */
    @Test
    public void newCardsGalleryListsItsKeywordsDefaults() throws Exception {
        String owner = phone(), brand = unique("New clinic");
        login(owner);
        String body = api().addVisitingCard("1", owner, owner, "a@b.in", owner, "Bhuj", brand, "", "", "Main road", "", "", "", "8", "7", "10000", "").execute().body();
        String id = new JSONObject(body).getJSONArray("add_visiting").getJSONObject(0).getString("brand_id");
        // Stores the new id as the current brand, so the dashboard and its lists load this card.
        P.setBrandId(app(), id);
        SliderListActivity list = fromDashboard(id, brand, R.id.cardGallery, SliderListActivity.class);
        // The cover and the Clinic picture are both waited on; the brand itself has no picture of
        // its own.
        Host.await(() -> count(list.recyclerView) == 2); // the cover and the Clinic picture
    }

    /** A brand with no pictures whose keyword has no defaults (Vegetables) is offered its category's picture to copy. */
    @Test
    public void aBrandWithNoPicturesIsOfferedItsCategorysPicture() throws Exception {
        owner(phone(), unique("Veg shop"));
        // Both image types 1 and 3 are checked: each list shows one offered row, and the copy
        // button is visible.
        for (int type : new int[]{1, 3}) {
            SliderListActivity list = start(SliderListActivity.class, "IMAGETYPE", type, "dis_id", "1", "CAT_ID", "1", "keyword_id", "1");
            Host.await(() -> count(list.recyclerView) == 1);
            assertEquals(View.VISIBLE, list.addButton.getVisibility());
        }
    }

    /** That brand touches the copy button: its first gallery picture is copied; then the add row adds another. */
    @Test
    public void aVegetablesBrandCopiesItsFirstGalleryPictureAndAddsAnother() throws Exception {
        String id = owner(phone(), unique("Veg shop"));
        SliderListActivity list = start(SliderListActivity.class, "IMAGETYPE", 3, "dis_id", "1", "CAT_ID", "1", "keyword_id", "1");
        Host.await(() -> count(list.recyclerView) == 1);
        Host.touch(list.addButton);
        // Copying makes the first gallery row's flag "0", which marks it as the brand's own.
        until(() -> array(api().getDashGalleryImage("1", id, "1")).getJSONObject(0).getString("flag").equals("0")); // its own now
        // The add row appears only after the copy, so it is waited on before it is touched.
        Host.await(() -> list.addContainer.getVisibility() == View.VISIBLE);
        Host.touch(list.addContainer);
        AddMultipleImageActivity a = start(AddMultipleImageActivity.class, shadowOf(list).getNextStartedActivityForResult().intent);
        a.findViewById(R.id.relSelect).performClick();
        // One picked picture joins the copied one, giving the gallery two rows.
        pickPhotos(a, 1);
        okAndWait(a, R.id.btnOk);
        assertEquals(2, array(api().getDashGalleryImage("1", id, "1")).length());
    }

    /** From the brand's gallery list, two picked pictures are added to the gallery; the list shows them on RESULT_OK. */
    @Test
    public void severalImagesGoToTheGallery() throws Exception {
        String id = owner(phone(), unique("Gallery shop"));
        // One seeded picture makes the list start with one row, so two picked pictures bring the
        // gallery to three.
        api().addGalleryImage(text("1"), png("image"), text(id)).execute();
        SliderListActivity list = start(SliderListActivity.class, "IMAGETYPE", 3, "dis_id", "1", "CAT_ID", "2", "keyword_id", "3");
        Host.await(() -> count(list.recyclerView) == 1);
        list.findViewById(R.id.relAdd).performClick();
        Intent asked = shadowOf(list).getNextStartedActivityForResult().intent;
        AddMultipleImageActivity a = start(AddMultipleImageActivity.class, asked);
        a.findViewById(R.id.relSelect).performClick();
        pickPhotos(a, 2);
        okAndWait(a, R.id.btnOk);
        until(() -> array(api().getDashGalleryImage("1", id, "2")).length() == 3);
        assertEquals("1", array(api().getSliderImageByCategory("1", id, "2")).getJSONObject(0).getString("flag")); // no slider picture of its own
        // The list reloads only when the result reaches it, and then it shows all three rows.
        shadowOf(list).receiveResult(asked, Activity.RESULT_OK, null);
        Host.await(() -> count(list.recyclerView) == 3);
    }

    /** A recent post is renamed, given a new picture and hidden (No). */
    @Test
    public void recentPostIsEdited() throws Exception {
        String id = owner(phone(), unique("Recent shop")), name = unique("Sale");
        api().addRecentPostImage(text("1"), png("image"), text(id), text("Old sale")).execute();
        JSONObject post = posts(id).getJSONObject(0);
        String postId = post.getString("rece_post_id");
        allowStorage();
        EditRecentPostActivity a = start(EditRecentPostActivity.class, "ISEDIT", true, "ID", postId, "NAME", "Old sale",
                "IMAGE", post.getString("image"), "FLAG", "1", "dis_id", "1", "RECENT_ID", postId);
        a.findViewById(R.id.btnSelectImg).performClick();
        // The recent-post editor reads the picked picture as a string under "uriasas".
        pick(a, "uriasas", true);
        a.nameInput.setText(name);
        a.noRadio.setChecked(true);
        okAndWait(a, R.id.btnOk);
        JSONObject after = posts(id).getJSONObject(0);
        assertEquals(name, after.getString("name"));
        // The No choice is stored as flag "0".
        assertEquals("0", after.getString("flag"));
        assertNotEquals(post.getString("image"), after.getString("image"));
    }

    /** One image of a post is replaced with a picked picture and hidden (No). */
    @Test
    public void postImageIsReplaced() throws Exception {
        String id = owner(phone(), unique("Photo shop"));
        api().addRecentPostImage(text("1"), png("image"), text(id), text("Fair")).execute();
        String post = posts(id).getJSONObject(0).getString("rece_post_id");
        api().addRecentPostMultiImage(text("1"), png("image"), text(id), text(post)).execute();
        // The post's images come under the "multiyphoto" key; the first is the one just added.
        JSONObject img = list(api().getDetailsRecentMultiImage("1", post, "0"), "multiyphoto").getJSONObject(0);
        EditPostImageActivity a = start(EditPostImageActivity.class, "IMG", img.getString("image"),
                "ID", img.getString("rece_multimg_id"), "dis_id", "1");
        a.findViewById(R.id.btnSelect).performClick();
        pick(a, "path", false);
        a.noRadio.setChecked(true);
        okAndWait(a, R.id.btnUpdate);
        JSONObject after = list(api().getDetailsRecentMultiImage("1", post, "0"), "multiyphoto").getJSONObject(0);
        assertEquals("0", after.getString("flag"));
        assertNotEquals(img.getString("image"), after.getString("image"));
    }

    /** On the post's image list, the owner switches the image off; the server hides it. */
    @Test
    public void postImageSwitchHidesIt() throws Exception {
        String id = owner(phone(), unique("Image shop"));
        api().addRecentPostImage(text("1"), png("image"), text(id), text("Fair")).execute();
        String post = posts(id).getJSONObject(0).getString("rece_post_id");
        api().addRecentPostMultiImage(text("1"), png("image"), text(id), text(post)).execute();
        MultiplePostActivity a = start(MultiplePostActivity.class, "dis_id", "1", "ID", post);
        Host.await(() -> count(a.recyclerView) == 1);
        flip(row(a.recyclerView, 0));
        // The switch changes the image's is_display to "0", not its flag.
        until(() -> list(api().getDetailsRecentMultiImage("1", post, "0"), "multiyphoto").getJSONObject(0).getString("is_display").equals("0"));
    }

    /** A post with no added images opens its image list empty, with a message. */
    @Test
    public void postWithoutImagesOpensEmpty() throws Exception {
        String id = owner(phone(), unique("Bare shop"));
        api().addRecentPostImage(text("1"), png("image"), text(id), text("Fair")).execute();
        String post = posts(id).getJSONObject(0).getString("rece_post_id");
        MultiplePostActivity a = start(MultiplePostActivity.class, "dis_id", "1", "ID", post);
        // With no images, loading ends with the progress bar gone and the "Data Not Found" toast
        // shown.
        Host.await(() -> a.progressBar.getVisibility() == View.GONE);
        assertEquals("Data Not Found", ShadowToast.getTextOfLatestToast());
    }

    /** An offer's image is replaced with a picked picture; the server takes it and the screen closes with RESULT_OK. */
    @Test
    public void offerImageIsSent() throws Exception {
        login(phone());
        // The offer image is created directly; its numeric "id" is passed to the editor as a
        // string.
        JSONObject added = new JSONObject(api().addOfferMultiImage(png("image"), text("7")).execute().body());
        allowStorage();
        EditOfferMultimageActivity a = start(EditOfferMultimageActivity.class, "IMGS", Host.server().baseUrl() + "static/offer.png",
                "IDS", String.valueOf(added.getInt("id")));
        a.isEditMode = true; // no screen of the app starts this editor; its edit mode is set as a caller would
        a.findViewById(R.id.btnSelectImg).performClick();
        pick(a, "uriasas", true);
        // Only the closing result code is checked; the stored offer is not read back.
        okAndWait(a, R.id.btnOk);
    }

    /** A video is added, then edited (new name, hidden): the brand's videos hold it. */
    @Test
    public void videoIsAddedThenEdited() throws Exception {
        String id = owner(phone(), unique("Video shop")), name = unique("Tour"), url = "https://www.youtube.com/watch?v=abcdefghijk";
        // isEdit false opens the editor to add a video, with no id.
        EditRecentVideoActivity add = start(EditRecentVideoActivity.class, "isEdit", false, "dis_id", "1");
        add.nameField.setText("Walk");
        add.urlField.setText(url);
        okAndWait(add, R.id.btnOk);
        // The added video is the first entry under "recent_video" and keeps the name "Walk".
        JSONObject video = list(api().getDetailsRecentVideo("1", id, "0"), "recent_video").getJSONObject(0);
        assertEquals("Walk", video.getString("text"));
        EditRecentVideoActivity edit = start(EditRecentVideoActivity.class, "isEdit", true, "id", video.getString("rec_video_id"),
                "name", "Walk", "url", url, "flag", "1", "dis_id", "1");
        edit.nameField.setText(name);
        edit.noRadio.setChecked(true);
        okAndWait(edit, R.id.btnOk);
        JSONArray after = list(api().getDetailsRecentVideo("1", id, "0"), "recent_video");
        // Still one video, so the edit changed the existing row rather than adding one.
        assertEquals(1, after.length());
        assertEquals(name, after.getJSONObject(0).getString("text"));
        assertEquals("0", after.getJSONObject(0).getString("flag"));
    }

    /** On the owner's video list, the video is switched off; the server marks it hidden. */
    @Test
    public void videoSwitchHidesIt() throws Exception {
        String id = owner(phone(), unique("Clip shop"));
        api().addRecentPostVideo("1", id, "Walk", "https://www.youtube.com/watch?v=abcdefghijk").execute();
        VideoListDetailActivity a = start(VideoListDetailActivity.class, "BRAND_ID", id, "dis_id", "1", "FROMDB", true);
        // The videos are shown by the activity's first fragment, whose list and recycler are read
        // directly.
        VideoListFragment f = (VideoListFragment) a.getSupportFragmentManager().getFragments().get(0);
        // Both the data and at least one drawn row are waited on before the first row is flipped.
        Host.await(() -> f.videos.size() == 1 && count(f.recycler) > 0);
        flip(row(f.recycler, 0));
        // Switching the video off is stored as flag "0", while images use is_display.
        until(() -> list(api().getDetailsRecentVideo("1", id, "0"), "recent_video").getJSONObject(0).getString("flag").equals("0"));
    }
}
