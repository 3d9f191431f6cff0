/*
 * Lists districts in a RecyclerView for the state picker. Each row gets a background colour from
 * the district's data flag, a check mark for the saved district when FROMMAIN is set, and a name
 * in the chosen language. A tap hands the District to ActionClickListener6 with action 0, which
 * saves it and reads this adapter's activity, prefs and fromHome fields.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.PreferenceStore;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.StateActivity;
import com.elverel.stepupgujarat.beans.District;

import java.util.ArrayList;
import android.view.ViewGroup;
import android.view.LayoutInflater;

public final class StateAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final ArrayList<District> items;
    /**
     * Read by the click handler to decide between reloading in place and returning to
     * MainActivity.
     */
    public final boolean fromHome;
    /**
     * The shared PreferenceStore instance, used here for the district id and language and by the
     * click handler for the first-time flag.
     */
    public final PreferenceStore prefs = PreferenceStore.getInstance();

    public static final class StateViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final CardView card;
        public final ImageView rightImage;

        public StateViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txtName);
            card = itemView.findViewById(R.id.cardState);
            rightImage = itemView.findViewById(R.id.imgRight);
        }
    }

    public StateAdapter(StateActivity context, ArrayList items, boolean fromHome) {
        this.items = items;
        this.activity = context;
        this.fromHome = fromHome;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new StateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_welcome, parent, false));
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        StateViewHolder tempHolder = (StateViewHolder) holder;
        // The model is taken at the holder's binding position rather than the position argument,
        // and the same object is passed to the click listener below.
        District model = items.get(tempHolder.getBindingAdapterPosition());
        int color;

        // isData "0" dims the card. Any other value gets white, although only "1" is accepted when
        // clicked.
        if (model.getIsData().equalsIgnoreCase("0"))
            color = activity.getResources().getColor(R.color.trans_background_dialoug);
        else
            color = activity.getResources().getColor(R.color.white); //white

        tempHolder.card.setBackgroundColor(color);

        // When FROMMAIN is set, the district matching the saved district id gets the check image
        // and the dimmed background, which overrides the colour above. Without FROMMAIN no row
        // shows the check.
        if (activity.getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).getBoolean("FROMMAIN", false)) {
            if (model.getDistId().equalsIgnoreCase(prefs.getDistrictId(activity.getApplicationContext()))) {
                tempHolder.rightImage.setVisibility(View.VISIBLE);
                color = activity.getResources().getColor(R.color.trans_background_dialoug);
                tempHolder.card.setBackgroundColor(color);
            } else
                tempHolder.rightImage.setVisibility(View.GONE);
        } else
            tempHolder.rightImage.setVisibility(View.GONE);

        // Language 3 shows getName, 2 shows getHinName and 1 shows getLangName. Any other value
        // never sets the text, so a recycled row keeps its previous name.
        if (prefs.getLanguage(activity.getApplicationContext()) == 3)
            tempHolder.name.setText(model.getName());
        else if (prefs.getLanguage(activity.getApplicationContext()) == 2)
            tempHolder.name.setText(model.getHinName());
        else if (prefs.getLanguage(activity.getApplicationContext()) == 1)
            tempHolder.name.setText(model.getLangName());

        // State list click Listener
        tempHolder.card.setOnClickListener(new ActionClickListener6 (this, 0, model));
    }
}
