/*
 * Supplies spinner rows for subscription plans from a list of ViewPayment, using the same inflated
 * layout and HTML-formatted text for the closed spinner and its drop-down.
 */
package app.ui;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.PromoteDetailPageActivity;
import com.elverel.stepupgujarat.beans.ViewPayment;

import java.util.ArrayList;

public final class SubscriptionSpinnerAdapter
        extends ArrayAdapter<ViewPayment> {

    public final LayoutInflater inflater;
    public final int layoutRes;
    public final ArrayList<ViewPayment> plans;

    public SubscriptionSpinnerAdapter(
            PromoteDetailPageActivity activity,
            ArrayList<ViewPayment> plans
    ) {
        // ArrayAdapter receives a text view id of 0, but its own getView and getDropDownView are
        // both overridden below.
        super(activity, R.layout.spinner_item_book, 0, plans);
        this.inflater = LayoutInflater.from(activity);
        this.layoutRes = R.layout.spinner_item_book;
        this.plans = plans;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every plan can be selected.
        return true;
    }

    /**
     * Inflates a new view on every call instead of reusing convertView. For example, views "1" and
     * pay "500" render as a bold 1, then " Year Subscription @ ₹ ", then a bold 500.
     */
    public final View createItemView(int position, ViewGroup parent) {

        View view = inflater.inflate(layoutRes, parent, false);

        TextView tv = view.findViewById(R.id.txt);

        ViewPayment payment = plans.get(position);

        tv.setText(
                Html.fromHtml(
                        "<b>" + payment.getViews()
                                + "</b> Year Subscription @ \u20b9 <b>"
                                + payment.getPay() + "</b>"
                )
        );

        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, parent);
    }
}
