package app.callbacks2;

import android.net.Uri;

import com.elverel.stepupgujarat.activity.AddSponserAdvActivity;

public final class SponsorImageLoader implements Runnable {
    public final SponsorAdTextWatcher holder;
    public final Uri uri;

    public SponsorImageLoader(SponsorAdTextWatcher holder, Uri uri) {
        this.holder = holder;
        this.uri = uri;
    }

    /**
     * Reads the image view's width and height when run, not when posted; before layout both are 0.
     */
    @Override
    public final void run() {
        SponsorAdTextWatcher holder2 = this.holder;
        o5.b_2 a;
        Uri uri = this.uri;
        if (uri == null) {
            // Falls back to a plain grey resource image.
            a = o5.b_2.b(new Uri.Builder()
                    .scheme("res")
                    .path(String.valueOf(android.R.color.darker_gray))
                    .build());
        } else {
            a = o5.b_2.b(uri);
        }
        AddSponserAdvActivity activity = holder2.activity;
        a.d = new f5.e_2(activity.sponsorImageView.getWidth(), activity.sponsorImageView.getHeight());
        // The request is stored on the activity before the controller that uses it is built.
        activity.imageRequest = a.a();
        t4.b_2 b = o4.b_2.b();
        b.d = activity.imageRequest;
        b.e = activity.sponsorImageView.getController();
        t4.a_2 controller = b.a();
        activity.sponsorImageView.setController(controller);
    }
}
