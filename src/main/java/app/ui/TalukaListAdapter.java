/*
 * RecyclerView adapter that lists taluka names for the taluka search screen. Each row inflates
 * single_taluka and shows its name through Html.fromHtml, so markup in a name is rendered rather
 * than shown. Each bind attaches an ItemClickHandler with kind 1, the row position and this
 * adapter. Item ids are the positions.
 */
package app.ui;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.SearchbyTalukaActivity;
import com.elverel.stepupgujarat.beans.Taluka;

import java.util.ArrayList;

public final class TalukaListAdapter extends RecyclerView.Adapter {
  /**
   * Held by reference; its size is the item count, so changes must be followed by a notify call.
   */
  public final ArrayList<Taluka> talukas;
  public final Activity activity;

  public TalukaListAdapter(SearchbyTalukaActivity searchActivity, ArrayList<Taluka> listBrands1) {
    super();
    this.talukas = listBrands1;
    this.activity = searchActivity;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parents, int viewType) {
    ViewGroup container = parents;
    LayoutInflater inflater = LayoutInflater.from(parents.getContext());
    // Inflated with the parent for layout params but not attached, as RecyclerView requires.
    View v = inflater.inflate(R.layout.single_taluka, container, false);
    return new TalukaViewHolder(v);
  }

  @Override
  public final int getItemCount() {
    return this.talukas.size();
  }

  @Override
  public final long getItemId(int position) {
    // The id is the position, so it identifies a row only until the list changes.
    return (long) position;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    TalukaViewHolder holder = (TalukaViewHolder) viewHolder;
    Spanned text = Html.fromHtml(this.talukas.get(position).getName());
    holder.title.setText(text);
    // The position is fixed when the row is bound; if items move without a rebind, the handler
    // still holds the old position.
    ItemClickHandler listener = new ItemClickHandler(position, 1, this);
    holder.itemView.setOnClickListener(listener);
  }

  public static final class TalukaViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;

    public TalukaViewHolder(View v1) {
      super(v1);
      TextView v;
      // Looks up the title view once per holder so that binds do not search the row again.
      title = (TextView) (v = v1.findViewById(R.id.txtTtile));
    }
  }
}
