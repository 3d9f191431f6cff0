/*
 * Opens the screen for a tapped post image, using the adapter and the row position fixed at
 * construction. Type 0 expects a BannerSliderAdapter and opens NotificationDetailActivity with the
 * banner's image as PDF_NAME. Any other type expects a MultiplePostAdapter and opens
 * EditPostImageActivity for a result.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.activity.EditPostImageActivity;
import com.elverel.stepupgujarat.activity.MultiplePostActivity;
import com.elverel.stepupgujarat.activity.NotificationDetailActivity;

public final class PostClickListener implements View.OnClickListener{
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final int position;
    public PostClickListener(RecyclerView.Adapter adapter,int position,int type) {
        this.type=type;
        this.adapter=adapter;
        this.position=position;
    }
    @Override
    public final void onClick(View view) {
        Intent in;
        String item;
        switch (type){
            case 0:
                BannerSliderAdapter adapter1=(BannerSliderAdapter)adapter;
                  in = new Intent(adapter1.context, NotificationDetailActivity.class);
                    in.putExtra("PDF_NAME", adapter1.banners.get(position).getImage());
                    in.putExtra("ISIMAGE", true);
                    in.putExtra("FROMPOST", true);
                    in.putExtra("ISPUSH",false);
                adapter1.context.startActivity(in);
            break;
            default:
                MultiplePostAdapter adapter2=(MultiplePostAdapter)adapter;
                item =adapter2.items.get(position).getImage();
                String id1=adapter2.items.get(position).getId();
                // The adapter's listener must be the MultiplePostActivity, which supplies the
                // context and the launcher.
                MultiplePostActivity activity=(MultiplePostActivity) adapter2.listener;
                in = new Intent(activity, EditPostImageActivity.class);
                in.putExtra("IMG", item);
                in.putExtra("ID", id1);
                in.putExtra("dis_id", activity.getIntent().getStringExtra("dis_id"));
                // Launching through the activity's resultLauncher delivers the edit result back to
                // MultiplePostActivity. dis_id is copied from the intent that started that
                // activity.
                activity.resultLauncher.launch(in);
                break;
        }
    }
}
