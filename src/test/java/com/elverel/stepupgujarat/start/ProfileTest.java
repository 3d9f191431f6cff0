/*
 * Tests the profile-picture screen, opened for an update (FROMSTATYS false, ISUPDATE true) by a
 * user who has just logged in. Both paths, a picked avatar or the name's initial drawn as a
 * picture, end at QuizListActivity. The result is checked in the server's user record (imageurl,
 * image) and in the quiz profile image preference. Native graphics mode makes the pictures really
 * drawn, so their pixels can be compared.
 */
package com.elverel.stepupgujarat.start;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import com.elverel.stepupgujarat.Host;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.GetOnlyProfileImgActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.net.URL;

import app.callbacks.MediaUtils;
import app.network.ApiClient;

/** The profile picture: an avatar from the server's grid, or the name's initial uploaded as a picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the uploaded pictures are drawn
public class ProfileTest {
    private String phone;
    private GetOnlyProfileImgActivity screen;

    @Before
    public void open() throws Exception {
        phone = St.login("Ravi");
        ShadowEnvironment.addExternalDir("sdcard"); // a device has external storage; the initial's picture is saved there
        // targetClass is static and other tests set it, so it is cleared here to make the screen
        // go on to its default next screen.
        MediaUtils.targetClass = null;
        screen = St.open(GetOnlyProfileImgActivity.class, "FROMSTATYS", false, "ISUPDATE", true);
    }

    private View submit() {
        return screen.findViewById(R.id.button);
    }

    @Test
    public void aPickedAvatarBecomesThePicture() throws Exception {
        // The expected avatar is the first entry of the server's avatar list, the same one that
        // row 0 of the grid shows.
        String avatar = new JSONArray(ApiClient.getService().getAvatarUser().execute().body()).getJSONObject(0).getString("image");
        St.row(screen.recyclerView, 0).findViewById(R.id.imgAvtar).performClick();
        assertEquals("QuizListActivity", St.opens(submit()));
        assertEquals(avatar, St.user(phone, "imageurl"));
        assertEquals(avatar, St.P.getQuizProfileImage(St.app()));
        // Edit again (the screen shows the stored picture) and submit unchanged: the upload is that picture
        GetOnlyProfileImgActivity again = screen = St.open(GetOnlyProfileImgActivity.class, "FROMSTATYS", false, "ISUPDATE", true);
        // The stored picture loads asynchronously, and Submit uploads what is on screen, so the
        // test waits until the picture is drawn.
        Host.await(() -> again.profileImage.getDrawable() != null);
        Host.touch(submit());
        St.next();
        Bitmap sent = BitmapFactory.decodeStream(new URL(St.user(phone, "image")).openStream());
        // Compares the avatar's top-left pixel with the centre of the uploaded image; the two
        // match only if the upload is the avatar's picture and not the initial.
        assertEquals(BitmapFactory.decodeStream(new URL(avatar).openStream()).getPixel(0, 0), sent.getPixel(sent.getWidth() / 2, sent.getHeight() / 2));
    }

    @Test
    public void aNewUserSeesTheInitialUncovered() {
        assertEquals("R", ((TextView) screen.findViewById(R.id.txtTag)).getText().toString());
        assertNull(screen.profileImage.getDrawable()); // no picture lies over the initial that Submit uploads
    }

    @Test
    public void theInitialNeedsANameAndIsUploadedAsThePicture() {
        // imgText switches to the initial. With an empty name, Submit sets the "Required" error
        // and starts nothing.
        screen.findViewById(R.id.imgText).performClick();
        screen.nameInput.setText("");
        submit().performClick();
        assertEquals("Required", screen.nameInput.getError().toString());
        assertTrue(St.nothingStarted());
        screen.nameInput.setText("Ravi");
        assertEquals("QuizListActivity", St.opens(submit()));
        // The stored image lies under /uploads/, which shows that a file was uploaded rather than
        // an avatar link being stored.
        assertTrue(St.user(phone, "image").contains("/uploads/"));
        assertEquals(St.user(phone, "image"), St.P.getQuizProfileImage(St.app()));
    }
}
