/*
 * RecyclerView holder for a row that shows web content. It keeps the title layout, the lineforDB
 * layout, the WebView and the zoom icon as fields for binding; its other lookups stay local to the
 * constructor.
 */
package ads;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.R;

public final class WebViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout titleLayout;
    public final RelativeLayout dbLayout;
    public final WebView webView;
    public final ImageView zoomIcon;

    /**
     * Each lookup searches only this row's view tree, and an id the layout lacks leaves its field
     * null.
     */
    public WebViewHolder(View itemView) {
        super(itemView);
        titleLayout = itemView.findViewById(R.id.lineTitle);
        dbLayout = itemView.findViewById(R.id.lineforDB);
        webView = itemView.findViewById(R.id.webViewCommon);
        zoomIcon = itemView.findViewById(R.id.imgZoom);
        RelativeLayout videoLayout = itemView.findViewById(R.id.relVideo);
        TextView title = itemView.findViewById(R.id.txtTitle);
        ImageView shareIcon = itemView.findViewById(R.id.imgShare);
        ImageView editIcon = itemView.findViewById(R.id.imgEdit);
        Switch toggle = itemView.findViewById(R.id.swchYesNo);
    }
}
