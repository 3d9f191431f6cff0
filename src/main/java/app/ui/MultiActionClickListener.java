/*
 * Serves as one click listener for several screens, with action deciding how target and data are
 * cast and what the click does. Action 0 expects an AdvertAdapter and its holder, 1 a NewsAdapter
 * and its holder, 2 a BrandPresenter and a BusinessProfile, 3 a KanoNotificationAdapter and a
 * sponsor list, and any other value a QuizListAdapter and its holder. A mismatched pair throws
 * ClassCastException on the tap. Positions are read from the holder when the tap happens, not when
 * the listener is made.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import app.callbacks.MediaUtils;
import app.callbacks.PreferenceStore;
import app.quiz.QuizListAdapter;
import app.sync.KanoNotificationAdapter;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AddNewsPaperActivity;
import com.elverel.stepupgujarat.activity.DashBoardActivity;
import com.elverel.stepupgujarat.activity.ZoomSponsorActivity;
import com.elverel.stepupgujarat.beans.BusinessProfile;
import com.elverel.stepupgujarat.beans.Sponsor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/*
 * Generic listener for click actions:
 * 0 = open zoom sponsor activity, 1 = edit newspaper, 2 = open dashboard,
 * 3 = open sponsor link, otherwise share a quiz.
 * */

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Cast in onClick according to action, so its type must match that case.
     */
    public final Object target;
    public final int action;
    public final Object data;

    public MultiActionClickListener(Object target, int action, Object data) {
        this.action = action;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                final AdvertAdapter adapter = (AdvertAdapter) target;
                final AdvertAdapter.AdvertViewHolder holder = (AdvertAdapter.AdvertViewHolder) data;
                Intent intent;
                intent = new Intent(adapter.context, ZoomSponsorActivity.class);
                // The whole advert list is saved to preferences before the launch, and only the
                // tapped position travels in the intent, so the zoom screen depends on that saved
                // list.
                PreferenceStore.saveZoomSponsors(adapter.context, adapter.items);
                intent.putExtra("IMG", "Event");
                intent.putExtra("POSITION", holder.getBindingAdapterPosition());
                adapter.context.startActivity(intent);
            }
            break;
            case 1: {
                final NewsAdapter adapter = (NewsAdapter) target;
                final NewsAdapter.NewsViewHolder holder = (NewsAdapter.NewsViewHolder) data;
                Intent intent;
                intent = new Intent(adapter.activity, AddNewsPaperActivity.class);
                intent.putExtra("ISEDIT", true);
                // Every extra is read from the news item at the holder's current position. For
                // example, tapping the third row sends the id, link, district, image, name, OTP
                // number and URL of newsList.get(2).
                intent.putExtra("ID", adapter.newsList.get(holder.getBindingAdapterPosition()).getNewsId());
                intent.putExtra("LINK", adapter.newsList.get(holder.getBindingAdapterPosition()).getAppLink());
                intent.putExtra("DIST_ID", adapter.newsList.get(holder.getBindingAdapterPosition()).getDistId());
                intent.putExtra("IMG", adapter.newsList.get(holder.getBindingAdapterPosition()).getImage());
                intent.putExtra("NAME", adapter.newsList.get(holder.getBindingAdapterPosition()).getName());
                intent.putExtra("OTP", adapter.newsList.get(holder.getBindingAdapterPosition()).getOtpNumber());
                intent.putExtra("URL", adapter.newsList.get(holder.getBindingAdapterPosition()).getUrl());
                adapter.activity.startActivity(intent);
            }
            break;
            case 2: {
                final BrandPresenter presenter = (BrandPresenter) target;
                final BusinessProfile profile = (BusinessProfile) data;
                Intent intent;
                intent = new Intent(presenter.activity, DashBoardActivity.class);
                intent.putExtra("brand_id", profile.getBrandId());
                intent.putExtra("CAT_ID", profile.getSubCateid());
                intent.putExtra("DISS", profile.getDistId());
                // The brand id is also stored in preferences, in addition to the intent extra.
                presenter.prefs.setBrandId(presenter.activity.getApplicationContext(), profile.getBrandId());
                presenter.activity.startActivity(intent);
            }
            break;
            case 3: {
                final KanoNotificationAdapter adapter = (KanoNotificationAdapter) target;
                ArrayList<Sponsor> items = (ArrayList<Sponsor>) data;
                // Only the first sponsor in the list is used. An empty link does nothing, and a
                // non-empty link that URLUtil rejects shows a toast instead of opening.
                if (!items.get(0).getLink().equalsIgnoreCase("")) {
                    if (URLUtil.isValidUrl(items.get(0).getLink())) {
                        MediaUtils.openUrl(adapter.activity, items.get(0).getLink());
                    } else
                        Toast.makeText(adapter.activity, "Link is not Valid", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            default: {
                final QuizListAdapter adapter = (QuizListAdapter) target;
                final QuizListAdapter.QuizViewHolder holder = (QuizListAdapter.QuizViewHolder) data;
                Activity activity = adapter.activity;
                String value = adapter.quizzes.get(holder.getBindingAdapterPosition()).getQuizInfoId();
                // The share text is a fixed quiz address ending in the quiz info id of the tapped
                // row.
                String shareUrl = "https://www.quizportal.example/quiz_app?quiz=" + value;
                try {
                    Intent intent = new Intent();
                    // The row's view is saved through MediaUtils. A bitmap is then read from the
                    // file path kept in the preference store and converted to a share URI.
                    MediaUtils.saveViewImage(activity, holder.itemView);
                    Uri imageUri =
                            Uri.fromFile(new File(adapter.preferenceStore.getImgPath(activity.getApplicationContext())));

                    Bitmap bitmap =
                            MediaStore.Images.Media.getBitmap(activity.getContentResolver(), imageUri);
                    Uri uri = MediaUtils.buildLargeShareUri(bitmap, activity);
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_SUBJECT,
                            "" + activity.getResources().getString(R.string.app_name));
                    intent.putExtra(Intent.EXTRA_TEXT, shareUrl);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setType("image/png");
                    // Granting read permission on the URI lets the receiving app open the shared
                    // image.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.startActivity(Intent.createChooser(intent, "Share using"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            break;
        }
    }
}
