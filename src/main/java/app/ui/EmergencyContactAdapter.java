/*
 * Expandable list adapter for emergency contacts, with each ItemList group holding
 * ImportantContact children. getGroupView shows the group title. getChildView fills a reused or
 * newly inflated row and chooses which action icons are visible. The choice depends on the stored
 * OTP phone from PreferenceStore. Group and child ids are their positions, which matches
 * hasStableIds returning false.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import interfaces.EventNotifier;
import app.prefs.PreferenceStore;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.EmergencyContactActivity;
import com.elverel.stepupgujarat.beans.ImportantContact;
import com.elverel.stepupgujarat.beans.ItemList;

import java.util.ArrayList;
import java.util.List;

public final class EmergencyContactAdapter extends BaseExpandableListAdapter {

  public final EventNotifier notifier;
  public final PreferenceStore preferences = PreferenceStore.getInstance();
  public final Activity activity;
  /**
   * Taken as passed, not copied; every count and lookup reads it directly, so it must not change
   * without the list being told.
   */
  public final List<ItemList> groups;

  public EmergencyContactAdapter(EmergencyContactActivity context,
      ArrayList<ItemList> listGroups,
      EventNotifier listener) {
    this.activity = context;
    this.groups = listGroups;
    this.notifier = listener;
  }

  @Override
  public final boolean isChildSelectable(int itemList, int importantContact) {
    return true;
  }

  @Override
  public final boolean hasStableIds() {
    return false;
  }

  @SuppressLint("InflateParams")
  @Override
  public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
      View convertView, ViewGroup parent) {
    Activity activity = this.activity;
    View v = convertView;
    // Inflates without a parent only when no row can be reused; otherwise the recycled row's views
    // are overwritten below.
    if (convertView == null) {
      LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService("layout_inflater");
      v = inflater.inflate(R.layout.list_item, null);
    }
    ImportantContact contact = (ImportantContact) this.getChild(groupPosition, childPosition);
    TextView txtListChild = v.findViewById(R.id.txtTitle);
    TextView txtNumber = v.findViewById(R.id.txtPhone);
    CardView cardView = v.findViewById(R.id.cardGovt);
    ImageView imgDelete = v.findViewById(R.id.imgDelete);
    ImageView imgNoti = v.findViewById(R.id.imgNoti);
    cardView.setVisibility(View.VISIBLE);
    String num = contact.getPhoneNo();
    txtNumber.setText(num);
    String name = contact.getEngName();
    txtListChild.setText(name);
    // An empty stored OTP phone hides the delete icon for every row.
    if (!this.preferences.getOtpPhone(activity.getApplicationContext())
        .equalsIgnoreCase("")) {
      String otpPhone = preferences.getOtpPhone(activity.getApplicationContext());
      // This number also gets the notification action.
      if (otpPhone.equalsIgnoreCase("9000000000")) {
        // The delete icon also shows for the contact whose OTP number matches the stored phone;
        // for other stored phones it is hidden.
        imgDelete.setVisibility(View.VISIBLE);
        // Only this branch sets the notification icon's visibility, so elsewhere it keeps the
        // state it had from the layout or from a recycled row.
        imgNoti.setVisibility(View.VISIBLE);
      } else if (preferences.getOtpPhone(activity.getApplicationContext()).equalsIgnoreCase(
          contact.getOtpNumber())) {
        imgDelete.setVisibility(View.VISIBLE);
      } else {
        imgDelete.setVisibility(View.GONE);
      }
    } else {
      imgDelete.setVisibility(View.GONE);
    }
    // New listeners are created on every bind so that each one holds the contact now shown in this
    // row.
    imgNoti.setOnClickListener(
        new MenuClickListener(this, 0, contact));
    imgDelete.setOnClickListener(
        new ItemActionClickListener(this, 1, contact));
    // The card's listener gets the phone TextView rather than the contact.
    cardView.setOnClickListener(
        new ActionClickListener2(this, 0, txtNumber));
    return v;
  }

  @Override
  public final int getChildrenCount(int i) {
    // The number of children comes straight from the group's items list at index i.
    return this.groups.get(i).items.size();
  }

  @Override
  public final Object getGroup(int i) {
    return this.groups.get(i);
  }

  @Override
  public final long getGroupId(int groupPosition) {
    return (long) groupPosition;
  }

  @Override
  public final Object getChild(int i, int i1) {
    return this.groups.get(i).items.get(i1);
  }

  @SuppressLint("InflateParams")
  @Override
  public final View getGroupView(int groupPosition, boolean isExpanded, View convertView,
      ViewGroup parent) {
    ItemList group = (ItemList) this.getGroup(groupPosition);
    View view = convertView;
    if (view == null) {
      view = ((LayoutInflater) this.activity.getSystemService("layout_inflater"))
          .inflate(R.layout.list_group, null);
    }
    ((TextView) view.findViewById(R.id.listTitle)).setText(group.title);
    return view;
  }

  @Override
  public final long getChildId(int groupPosition, int childPosition) {
    return (long) childPosition;
  }

  @Override
  public final int getGroupCount() {
    return this.groups.size();
  }
}
