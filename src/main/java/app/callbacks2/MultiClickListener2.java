/*
 * Serves five unrelated buttons with one click handler. type picks the case, and target and data
 * are cast to the types that case needs. Type 0 shares a detail page, either as text or, when an
 * image path is given, through Picasso and ShareImageCallback. Type 1 opens a URL in an external
 * viewer. Type 2 stores the event list as JSON and opens ZoomEventActivity at the tapped event.
 * Type 3 opens AddTourismActivity for a tour item. Any other type opens AddNewsPaperActivity and
 * dismisses a dialog.
 */
package app.callbacks2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AddNewsPaperActivity;
import com.elverel.stepupgujarat.activity.AddTourismActivity;
import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.activity.DetailPageCallback;
import com.elverel.stepupgujarat.activity.ShareImageCallback;
import com.elverel.stepupgujarat.activity.NewsWebviewActivty;
import com.elverel.stepupgujarat.activity.ZoomEventActivity;
import com.elverel.stepupgujarat.beans.EventItem;
import com.elverel.stepupgujarat.beans.TourItem;

import app.feed.HomeFragment;
import app.ui.BookAdapter;
import app.ui.EventListAdapter;
import app.ui.EventListAdapter.EventViewHolder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import androidx.appcompat.app.AlertDialog;

public final class MultiClickListener2 implements View.OnClickListener {
  /**
   * Pairs of target and data: 0 DetailPageCallback and an image path String; 1 NewsWebviewActivty
   * and a URL String; 2 EventListAdapter and EventViewHolder; 3 BookAdapter and TourItem; any
   * other value HomeFragment and AlertDialog.
   */
  public final int type;
  public final Object target;
  public final Object data;

  @Override
  public final void onClick(View view) {
    switch (type) {
      case 0: {
        DetailPageActivity host = ((DetailPageCallback) target).detailPage;
        String imagePath = (String) data;
        // Language codes: 3 English, 2 Hindi, 1 Gujarati
        if (host.preferences.getLanguage(host.getApplicationContext()) == 3) {
          host.shareText = host.getResources().getString(R.string.text_play_store);
        } else if (host.preferences.getLanguage(host.getApplicationContext()) == 2) {
          host.shareText = host.getResources().getString(R.string.txt_play_hindi);
        } else if (host.preferences.getLanguage(host.getApplicationContext()) == 1) {
          host.shareText = host.getResources().getString(R.string.txt_play_gujju);
        }
        // Spaces in the district name become %20, so a district "New Town" is sent as
        // "New%20Town". host.encodedName is appended as it is.
        String shareLink =
                "https://www.cityguide.example/card-detail?distric="
                        + ((DetailPageCallback) target).districtName.replaceAll(" ", "%20")
                        + "&name="
                        + host.encodedName;
        // An empty path shares text only, through the system chooser. Otherwise the progress bar
        // is shown and the share continues in ShareImageCallback, with the same link, once Picasso
        // delivers the image.
        if (imagePath.equalsIgnoreCase("")) {
          Intent intent = new Intent(Intent.ACTION_SEND);
          intent.setType("text/plain");
          intent.putExtra(
              Intent.EXTRA_TEXT, shareLink + "\n\n" + host.shareText);
          host.self.startActivity(Intent.createChooser(intent, "Share Detail Page / App Page"));
        } else {
          host.progressBar.setVisibility(View.VISIBLE);
          Picasso.get().load(imagePath).into(new ShareImageCallback((DetailPageCallback) target, shareLink));
        }
        break;
      }
      case 1: {
        String url = (String) data;
        ((NewsWebviewActivty) target).startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
        break;
      }
      case 2: {
        EventListAdapter adapter = (EventListAdapter) target;
        EventViewHolder holder = (EventViewHolder) data;
        Intent intent = new Intent(adapter.activity, ZoomEventActivity.class);
        ArrayList<EventItem> events = new ArrayList<>();
        String eventId = "";
        // Null entries are skipped, so events holds only real items. The tapped row's id is
        // compared with every entry. Example: [A, null, B] with B tapped gives events [A, B] and
        // eventId B's id.
        for (int i = 0; i < adapter.postList.size(); i++) {
          if (adapter.postList.get(i) != null) {
            events.add(adapter.postList.get(i));
            if (adapter.postList
                .get(i)
                .getEveId()
                .equalsIgnoreCase(adapter.postList.get(holder.getBindingAdapterPosition()).getEveId())) {
              eventId = adapter.postList.get(i).getEveId();
            }
          }
        }
        // The list travels through default shared preferences under "ARRAY_ZOOM_EVENT" rather than
        // as an intent extra. apply() writes asynchronously.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(adapter.activity);
        SharedPreferences.Editor ede = pref.edit();
        Gson gson = new Gson();
        String jsonfeed = gson.toJson(events);
        ede.putString("ARRAY_ZOOM_EVENT", jsonfeed);
        ede.apply();
        intent.putExtra("IMG", "Event");
        // POSITION carries the event id string, not an index into the list.
        intent.putExtra("POSITION", eventId);
        adapter.activity.startActivity(intent);
        break;
      }
      case 3: {
        BookAdapter adapter = (BookAdapter) target;
        TourItem item = (TourItem) data;
        // The tour's name, image, tour id and district id go with the launch, and FROMEDIT is set
        // true while FROMMAIN and FROMPROFILE are false.
        Intent intent = new Intent(adapter.context, AddTourismActivity.class);
        intent.putExtra("title", item.getName());
        intent.putExtra("img", item.getImage());
        intent.putExtra("tour_id", item.getTourId());
        intent.putExtra("dis_id", item.getDistId());
        intent.putExtra("FROMMAIN", false);
        intent.putExtra("FROMPROFILE", false);
        intent.putExtra("FROMEDIT", true);
        adapter.context.startActivity(intent);
        break;
      }
      default: {
        HomeFragment fragment = (HomeFragment) target;
        AlertDialog dialog = (AlertDialog) data;
        // The intent is built on the static HomeFragment.activity, but it is started through the
        // fragment passed as target.
        Intent intent = new Intent(HomeFragment.activity, AddNewsPaperActivity.class);
        intent.putExtra("FROMMAIN", true);
        intent.putExtra("NOLOADREQUIRE", false);
        intent.putExtra("ISEDIT", false);
        fragment.startActivity(intent);
        dialog.dismiss();
        break;
      }
    }
  }

  public MultiClickListener2(Object target, int type, Object data){
    this.type = type;
    this.target = target;
    this.data = data;
  }
}
