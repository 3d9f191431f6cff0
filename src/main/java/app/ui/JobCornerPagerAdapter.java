/*
 * Builds one swipeable page per job posting. Each call to instantiateItem inflates a fresh layout,
 * fills it from the posting at that position, and picks label texts from the stored language
 * setting. It also wires listeners such as VoteClickListener, ShareClickListener2,
 * DialogClickHandler and OpenLinkClickListener. Pages are keyed by their root view, which
 * instantiateItem adds to the container and destroyItem removes. Nothing is recycled, and
 * getItemPosition makes the pager rebuild every page whenever the data set changes. The posting
 * list is shared by reference with the caller and with every listener created here.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.JobPosting;

import app.callbacks2.MultiClickHandler;
import app.prefs.PreferenceStore;

import listeners.JobListingListener;

import java.util.ArrayList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.viewpager.widget.PagerAdapter;

public final class JobCornerPagerAdapter extends PagerAdapter {
    /**
     * These three are static but written by every constructor call, so all adapter instances share
     * the values of the most recently built one. canDelete feeds the hide-row visibility test at
     * the end of instantiateItem.
     */
    public static JobListingListener callback;
    public static boolean showContact;
    public static boolean canDelete;
    public final android.app.Activity activity;
    public final ArrayList<JobPosting> items;
    /**
     * Singleton taken once when the class loads. instantiateItem reads the language and the stored
     * OTP phone from it on every page build.
     */
    public static final PreferenceStore prefs = PreferenceStore.getInstance();
    /**
     * These four are set in instantiateItem from the language setting and keep their last values
     * between pages. They stay null until a page is built with language 1, 2 or 3. They are public
     * so code holding the adapter, like the DialogClickHandler given this, can read them.
     */
    public String hidePostLabel;
    public String showPostLabel;
    public String showPostDetail;
    public String hidePostDetail;

    /**
     * Keeps the caller's list itself, not a copy, so the caller's edits appear once
     * notifyDataSetChanged rebuilds the pages.
     */
    public JobCornerPagerAdapter(Activity context2, JobListingListener listener, ArrayList posts,
                                 boolean canDel, boolean showContact) {
        activity = context2;
        LayoutInflater.from(context2);
        items = posts;
        callback = listener;
        this.showContact = showContact;
        this.canDelete = canDel;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the root view returned by instantiateItem, so removing it undoes exactly
        // what that method added.
        container.removeView((android.view.View) object);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE. After notifyDataSetChanged every existing page is
        // destroyed and rebuilt, which keeps hide and show state, labels and row visibility in
        // step with the list, at the cost of inflating each page again.
        return -2;
    }

    @Override
    public final boolean isViewFromObject(android.view.View view, Object object) {
        // The page key and the page view are the same object, so plain equality identifies a page.
        return view.equals(object);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Each call inflates a new layout, and no view is reused between positions.
        android.view.View inflate = ((LayoutInflater) activity.getSystemService("layout_inflater"))
                .inflate(R.layout.single_jobcorner, container, false);
        android.widget.LinearLayout deleteLine = (android.widget.LinearLayout) inflate.findViewById(R.id.lineDelete);
        android.widget.ImageView deleteImg = (android.widget.ImageView) inflate.findViewById(R.id.imgDel);
        android.widget.ImageView notiImg = (android.widget.ImageView) inflate.findViewById(R.id.imgNoti);
        android.widget.LinearLayout contactLine = (android.widget.LinearLayout) inflate.findViewById(R.id.line);
        android.widget.TextView contactText = (android.widget.TextView) inflate.findViewById(R.id.txtRef);
        android.widget.ImageView shareImg = (android.widget.ImageView) inflate.findViewById(R.id.imgShare);
        android.widget.TextView deleteText = (android.widget.TextView) inflate.findViewById(R.id.imgDelete);
        android.widget.LinearLayout postLine = (android.widget.LinearLayout) inflate.findViewById(com.elverel.stepupgujarat.R.id.line1);
        android.widget.LinearLayout qualLine = (android.widget.LinearLayout) inflate.findViewById(com.elverel.stepupgujarat.R.id.line3);
        android.widget.LinearLayout skillLine = (android.widget.LinearLayout) inflate.findViewById(R.id.line6);
        android.widget.LinearLayout expLine = (android.widget.LinearLayout) inflate.findViewById(R.id.line4);
        android.widget.LinearLayout textLayout = (android.widget.LinearLayout) inflate.findViewById(R.id.lineText);
        android.widget.TextView emailLabel = (android.widget.TextView) inflate.findViewById(R.id.lblEmail);
        android.widget.TextView postLabel = (android.widget.TextView) inflate.findViewById(R.id.lblPost);
        android.widget.TextView qualLabel = (android.widget.TextView) inflate.findViewById(R.id.lblQua);
        android.widget.TextView compaLabel = (android.widget.TextView) inflate.findViewById(R.id.lblCompa);
        android.widget.TextView compaName = (android.widget.TextView) inflate.findViewById(R.id.lbl);
        android.widget.TextView expLabel = (android.widget.TextView) inflate.findViewById(R.id.lblExp);
        android.widget.TextView salaryLabel = (android.widget.TextView) inflate.findViewById(R.id.lblSalary);
        android.widget.TextView skillLabel = (android.widget.TextView) inflate.findViewById(R.id.lblSkill);
        android.widget.TextView addrLabel = (android.widget.TextView) inflate.findViewById(R.id.lblAddress);
        android.widget.TextView phoneLabel = (android.widget.TextView) inflate.findViewById(R.id.lblPhone);
        android.widget.TextView noteLabel = (android.widget.TextView) inflate.findViewById(R.id.lblNote);
        android.widget.TextView visitText = (android.widget.TextView) inflate.findViewById(R.id.txtVisit);
        // The listener receives the shared list and the index, not a copied posting.
        notiImg.setOnClickListener(new VoteClickListener(items, position));
        PreferenceStore preferenceStore = prefs;
        android.content.Context appContext = activity.getApplicationContext();
        // getOtpPhone must return non-null here because its result is compared directly. The
        // notification button shows only on an exact match, ignoring case.
        String phone = preferenceStore.getOtpPhone(appContext);
        // only a fixed account number sees the notification button
        if (phone.equalsIgnoreCase("5550000000")) {
            notiImg.setVisibility(View.VISIBLE);
        } else {
            notiImg.setVisibility(View.GONE);
        }
        // An isDisplay of "1" shows the hide state, with hide text and a delete icon tinted deep
        // orange. Any other value, including "0" or empty, shows the show text with an eye icon
        // tinted green. A null value would throw.
        if (items.get(position).getIsDisplay().equalsIgnoreCase("1")) {
            deleteText.setText(activity.getResources().getString(R.string.hide));
            deleteImg.setBackground(activity.getResources().getDrawable(R.drawable.ic_delete_white));
            deleteImg.setBackgroundTintList(activity.getResources().getColorStateList(R.color.deep_orange_800));
        } else {
            deleteImg.setBackground(activity.getResources().getDrawable(R.drawable.ic_black_eye_view));
            deleteText.setText(activity.getResources().getString(R.string.show));
            deleteImg.setBackgroundTintList(activity.getResources().getColorStateList(R.color.green));
        }
        // An empty WhatsApp number removes the contact row, and otherwise the number is shown as
        // stored.
        if (items.get(position).getWhatsappNo().equalsIgnoreCase("")) {
            contactLine.setVisibility(View.GONE);
        } else {
            contactLine.setVisibility(View.VISIBLE);
            contactText.setText(items.get(position).getWhatsappNo());
        }
        // The call listener is attached even when the row is gone, so it can only fire once the
        // row is visible.
        contactLine.setOnClickListener(new CallClickListener2(position, activity, items));
        // Language 3 selects the eng_ strings, 1 the guj_ strings and 2 the hindi_ strings. For
        // any other value the labels keep the text from the layout. Each label gets " : "
        // appended, so a resource string X shows as "X : ".
        if (preferenceStore.getLanguage(activity.getApplicationContext()) == 3) {
            emailLabel.setText(activity.getResources().getString(R.string.email_eng) + " : ");
            compaLabel.setText(activity.getResources().getString(R.string.eng_company) + " : ");
            postLabel.setText(activity.getResources().getString(R.string.eng_post) + " : ");
            qualLabel.setText(activity.getResources().getString(R.string.eng_qualification) + " : ");
            expLabel.setText(activity.getResources().getString(R.string.eng_exp) + " : ");
            salaryLabel.setText(activity.getResources().getString(R.string.eng_salary) + " : ");
            skillLabel.setText(activity.getResources().getString(R.string.eng_skill) + " : ");
            expLabel.setText(activity.getResources().getString(R.string.eng_exp) + " : ");
            addrLabel.setText(activity.getResources().getString(R.string.eng_add) + " : ");
            phoneLabel.setText(activity.getResources().getString(R.string.eng_phone_no) + " : ");
            noteLabel.setText(activity.getResources().getString(R.string.eng_note) + " : ");
            visitText.setText("" + activity.getResources().getString(R.string.web_eng));
        } else if (preferenceStore.getLanguage(activity.getApplicationContext()) == 1) {
            emailLabel.setText(activity.getResources().getString(R.string.email_guj) + " : ");
            compaLabel.setText(activity.getResources().getString(R.string.guj_company) + " : ");
            postLabel.setText(activity.getResources().getString(R.string.guj_post) + " : ");
            qualLabel.setText(activity.getResources().getString(R.string.guj_qualification) + " : ");
            expLabel.setText(activity.getResources().getString(R.string.guj_exp) + " : ");
            salaryLabel.setText(activity.getResources().getString(R.string.guj_salary) + " : ");
            skillLabel.setText(activity.getResources().getString(R.string.guj_skill) + " : ");
            expLabel.setText(activity.getResources().getString(R.string.guj_exp) + " : ");
            addrLabel.setText(activity.getResources().getString(R.string.guj_add) + " : ");
            phoneLabel.setText(activity.getResources().getString(R.string.guj_phone_no) + " : ");
            noteLabel.setText(activity.getResources().getString(R.string.guj_note) + " : ");
            visitText.setText("" + activity.getResources().getString(R.string.web_guj));
        } else if (preferenceStore.getLanguage(activity.getApplicationContext()) == 2) {
            emailLabel.setText(activity.getResources().getString(R.string.email_hindi) + " : ");
            compaLabel.setText(activity.getResources().getString(R.string.hindi_company) + " : ");
            postLabel.setText(activity.getResources().getString(R.string.hindi_post) + " : ");
            qualLabel.setText(activity.getResources().getString(R.string.hindi_qualification) + " : ");
            expLabel.setText(activity.getResources().getString(R.string.hindi_exp) + " : ");
            salaryLabel.setText(activity.getResources().getString(R.string.hindi_salary) + " : ");
            skillLabel.setText(activity.getResources().getString(R.string.hindi_skills) + " : ");
            expLabel.setText(activity.getResources().getString(R.string.hindi_exp) + " : ");
            addrLabel.setText(activity.getResources().getString(R.string.hindi_add) + " : ");
            phoneLabel.setText(activity.getResources().getString(R.string.hindi_phone_no) + " : ");
            noteLabel.setText(activity.getResources().getString(R.string.hindi_note) + " : ");
            visitText.setText("" + activity.getResources().getString(R.string.web_hindi));
        }
        android.widget.LinearLayout visitLine = (android.widget.LinearLayout) inflate.findViewById(R.id.linDeetail);
        com.elverel.stepupgujarat.photoview.PhotoView photoView = (com.elverel.stepupgujarat.photoview.PhotoView) inflate.findViewById(R.id.photoView);
        android.widget.TextView postText = (android.widget.TextView) inflate.findViewById(R.id.txtPost);
        android.widget.TextView emailText = (android.widget.TextView) inflate.findViewById(R.id.txtEmail);
        android.widget.TextView qualText = (android.widget.TextView) inflate.findViewById(R.id.txtQualification);
        android.widget.TextView expText = (android.widget.TextView) inflate.findViewById(R.id.txtExper);
        android.widget.TextView salaryText = (android.widget.TextView) inflate.findViewById(R.id.txtSalary);
        android.widget.TextView skillText = (android.widget.TextView) inflate.findViewById(R.id.txtSkill);
        android.widget.TextView placeText = (android.widget.TextView) inflate.findViewById(R.id.txtPlace);
        android.widget.TextView notesText = (android.widget.TextView) inflate.findViewById(R.id.txtNote);
        android.widget.TextView phoneText = (android.widget.TextView) inflate.findViewById(R.id.txtPhone);
        android.widget.LinearLayout phoneLine = (android.widget.LinearLayout) inflate.findViewById(R.id.line8);
        android.widget.LinearLayout placeLine = (android.widget.LinearLayout) inflate.findViewById(R.id.line7);
        android.widget.LinearLayout expDetLine = (android.widget.LinearLayout) inflate.findViewById(R.id.line5);
        android.widget.LinearLayout emailLine = (android.widget.LinearLayout) inflate.findViewById(R.id.line9);
        // A posting with an image shows only the zoomable PhotoView, and one without shows only
        // the text block, so exactly one of the two is visible.
        if (items.get(position).getImage().equals("")) {
            photoView.setVisibility(View.GONE);
            textLayout.setVisibility(View.VISIBLE);
        } else {
            textLayout.setVisibility(View.GONE);
            photoView.setVisibility(View.VISIBLE);
            // Glide loads the image centre-cropped with no animation and caches it on disk with
            // DiskCacheStrategy.ALL. ic_book_place shows until the load finishes.
            RequestBuilder request = (RequestBuilder) Glide.with(activity)
                    .load(items.get(position).getImage()).centerCrop();
            request.dontAnimate();
            ((RequestBuilder) ((RequestBuilder) request.diskCacheStrategy(DiskCacheStrategy.ALL))
                    .placeholder(R.drawable.ic_book_place)).into(photoView);
        }
        // Both the photo view and the text block go to the share listener, along with the list and
        // the position.
        shareImg.setOnClickListener(new ShareClickListener2(activity, items, position, photoView, textLayout));
        // Each optional field removes its row when the posting's value is empty. Salary controls
        // line5, a separate row from line4, which experience controls.
        if (items.get(position).getPlace().equalsIgnoreCase("")) {
            placeLine.setVisibility(View.GONE);
        } else {
            placeLine.setVisibility(View.VISIBLE);
        }
        if (items.get(position).getExperience().equals("")) {
            expLine.setVisibility(View.GONE);
        } else {
            expLine.setVisibility(View.VISIBLE);
        }
        if (items.get(position).getPost().equals("")) {
            postLine.setVisibility(View.GONE);
        } else {
            postLine.setVisibility(View.VISIBLE);
        }
        if (items.get(position).getQualification().equals("")) {
            qualLine.setVisibility(View.GONE);
        } else {
            qualLine.setVisibility(View.VISIBLE);
        }
        if (items.get(position).getSalary().equalsIgnoreCase("")) {
            expDetLine.setVisibility(View.GONE);
        } else {
            expDetLine.setVisibility(View.VISIBLE);
        }
        if (items.get(position).getSkillRequired().equalsIgnoreCase("")) {
            skillLine.setVisibility(View.GONE);
        } else {
            skillLine.setVisibility(View.VISIBLE);
        }
        // All six texts are written whatever visibility was set above, each prefixed with one
        // space, so an empty field yields a single space.
        postText.setText(" " + items.get(position).getPost());
        qualText.setText(" " + items.get(position).getQualification());
        expText.setText(" " + items.get(position).getExperience());
        salaryText.setText(" " + items.get(position).getSalary());
        skillText.setText(" " + items.get(position).getSkillRequired());
        placeText.setText(" " + items.get(position).getPlace());
        // Unlike the fields above, the email and note texts are written only when present.
        if (items.get(position).getEmail().equalsIgnoreCase("")) {
            emailLine.setVisibility(View.GONE);
        } else {
            emailLine.setVisibility(View.VISIBLE);
            emailText.setText(" " + items.get(position).getEmail());
        }
        // An empty note hides both its label and its text, so no bare caption is left.
        if (items.get(position).getNote().equalsIgnoreCase("")) {
            noteLabel.setVisibility(View.GONE);
            notesText.setVisibility(View.GONE);
        } else {
            noteLabel.setVisibility(View.VISIBLE);
            notesText.setVisibility(View.VISIBLE);
            notesText.setText(" " + items.get(position).getNote());
        }
        // Uses the same language codes as above, read once more. The fields are overwritten on
        // every page build, and for an unknown code they keep the previous page's values.
        int lang = preferenceStore.getLanguage(activity.getApplicationContext());
        if (lang == 3) {
            hidePostLabel = activity.getString(R.string.eng_hide_post);
            showPostLabel = activity.getString(R.string.eng_show_post);
            hidePostDetail = activity.getString(R.string.eng_hide_post_str);
            showPostDetail = activity.getString(R.string.eng_show_post_str);
        } else if (lang == 2) {
            hidePostLabel = activity.getString(R.string.hin_hide_post);
            showPostLabel = activity.getString(R.string.hin_show_post);
            hidePostDetail = activity.getString(R.string.hin_hide_post_str);
            showPostDetail = activity.getString(R.string.hin_show_post_str);
        } else if (lang == 1) {
            hidePostLabel = activity.getString(R.string.guj_hide_post);
            showPostLabel = activity.getString(R.string.guj_show_post);
            hidePostDetail = activity.getString(R.string.guj_hide_post_str);
            showPostDetail = activity.getString(R.string.guj_show_post_str);
        }
        // The handler gets the adapter itself, plus the list, the position and the activity.
        deleteLine.setOnClickListener(new DialogClickHandler(this, items, position, activity));
        compaName.setText("" + items.get(position).getCompanyName());
        // The web link and phone rows use INVISIBLE rather than GONE, so they keep their space in
        // the layout while empty.
        if (items.get(position).getWebLink().equalsIgnoreCase("")) {
            visitLine.setVisibility(View.INVISIBLE);
        } else {
            visitLine.setVisibility(View.VISIBLE);
        }
        if (items.get(position).getPhone().equalsIgnoreCase("")) {
            phoneLine.setVisibility(View.INVISIBLE);
        } else {
            phoneLine.setVisibility(View.VISIBLE);
        }
        // The email handler gets the emailText view and mode 1 rather than the posting or the
        // list.
        phoneLine.setOnClickListener(new ActionClickListener(position, activity, items));
        emailLine.setOnClickListener(new MultiClickHandler(emailText, 1, activity));
        phoneText.setText(" " + items.get(position).getPhone());
        // the fixed account may hide any post, the poster only when deleting is allowed
        if (items.get(position).getOtpNumber().equalsIgnoreCase("") || (
                !prefs.getOtpPhone(activity.getApplicationContext()).equalsIgnoreCase("5550000000")
                        && (!items.get(position).getOtpNumber().equalsIgnoreCase(prefs.getOtpPhone(activity.getApplicationContext())) || !canDelete))) {
            // Trace with a stored phone P and canDelete true: a posting whose OTP number is P
            // shows the row, one with Q hides it, and one with an empty OTP number always hides
            // it, even for the fixed account. With canDelete false, only the fixed account sees
            // the row.
            deleteLine.setVisibility(View.GONE);
        } else {
            deleteLine.setVisibility(View.VISIBLE);
        }
        visitLine.setOnClickListener(new OpenLinkClickListener(position, activity, items));
        // The PagerAdapter contract requires adding the view here. The same view is returned as
        // the page key that isViewFromObject checks.
        container.addView(inflate);
        return inflate;
    }
}
