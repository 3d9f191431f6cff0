/*
 * Shows a single line of text in a spinner and, when tapped, opens a dialog with a searchable
 * checklist of SubCategoryItem entries, where an entry counts as selected while its flag is true.
 * performClick builds the dialog on each open: an ItemAdapter filtered by an optional search box,
 * and OK and clear buttons defined inline. OK collects the flagged entries, refreshes the text,
 * calls the listener and then the submit callback. Clear unflags everything, resets selectedCount,
 * refreshes the text and calls the clear callback. The spinner and the adapter share the items
 * list, so flag changes made by row taps are seen by both.
 */
package com.elverel.stepupgujarat.customviews;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

import com.elverel.stepupgujarat.beans.SubCategoryItem;

import java.util.ArrayList;
import java.util.List;

import app.callbacks2.ClickHandler;

/**
 * The category multi-select: a spinner that opens a dialog with a searchable checklist; the
 * spinner shows the selected names. Taps on rows are handled by ClickHandler (limit and toggle).
 */
public class MultiSpinnerSearch extends AppCompatSpinner {
    public interface MultiSpinnerListener {
        void onItemsSelected(List<SubCategoryItem> items);
    }

    /** Told, through the click handler, when a tap would pass the limit. */
    public interface LimitExceedListener {
    }

    /**
     * The caller's list itself, not a copy; the buttons and the adapter change its entries' flag
     * in place.
     */
    public List<SubCategoryItem> items = new ArrayList<>();
    public MultiSpinnerListener listener;
    /**
     * Mirrors whatever text showText last displayed: either the joined names or the hint.
     */
    public String spinnerText = "";
    /**
     * -1 is the starting value. The field and the fields below are public, so code outside this
     * class can reach them.
     */
    public int limit = -1;
    public int selectedCount;
    public LimitExceedListener limitListener;
    public boolean selectAllEnabled;
    private boolean searchEnabled;
    private String searchHint = "";
    private String hintText = "";
    private String emptyTitle = "";
    private String clearText = "Clear";
    /**
     * Optional callbacks, run after this class's own OK or clear handling, and given the same
     * dialog and button.
     */
    private DialogInterface.OnClickListener submit;
    private DialogInterface.OnClickListener clear;

    public MultiSpinnerSearch(Context context) {
        super(context);
    }

    public MultiSpinnerSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSearchEnabled(boolean searchEnabled) {
        this.searchEnabled = searchEnabled;
    }

    public void setSearchHint(String searchHint) {
        this.searchHint = searchHint;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
        // Shows the hint at once, so the spinner has text before any items are set.
        showText(hintText);
    }

    public String getHintText() {
        return hintText;
    }

    public void setEmptyTitle(String emptyTitle) {
        this.emptyTitle = emptyTitle;
    }

    public void setShowSelectAllButton(boolean show) {
        this.selectAllEnabled = show;
    }

    public void setClearText(String clearText) {
        this.clearText = clearText;
    }

    public void setSubmit(DialogInterface.OnClickListener submit) {
        this.submit = submit;
    }

    public void setClear(DialogInterface.OnClickListener clear) {
        this.clear = clear;
    }

    public void setItems(List<SubCategoryItem> items, MultiSpinnerListener listener) {
        this.items = items;
        this.listener = listener;
        // Recounts the entries whose flag is true. The listener is not called here; in this class
        // it is called only from the OK button.
        selectedCount = 0;
        for (SubCategoryItem item : items) {
            if (item.flag) {
                selectedCount++;
            }
        }
        updateText();
    }

    private void showText(String text) {
        spinnerText = text;
        // The spinner's adapter only ever holds this one string, so each text change installs a
        // new one-row adapter.
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, new String[]{text}));
    }

    private void updateText() {
        StringBuilder names = new StringBuilder();
        for (SubCategoryItem item : items) {
            if (item.flag) {
                // Joins the flagged names with ", ". For example, "A" and "B" give "A, B"; with
                // none flagged the hint is shown.
                names.append(names.length() > 0 ? ", " : "").append(item.getSubCateName());
            }
        }
        showText(names.length() > 0 ? names.toString() : hintText);
    }

    @Override
    public boolean performClick() {
        // A new adapter on every open, so an earlier search does not carry over.
        final ItemAdapter adapter = new ItemAdapter(this);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        if (searchEnabled) {
            EditText search = new EditText(getContext());
            search.setHint(searchHint);
            search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Filters on every keystroke; an empty box matches every entry.
                    adapter.filter(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            content.addView(search);
        }
        ListView list = new ListView(getContext());
        TextView empty = new TextView(getContext());
        empty.setText(emptyTitle);
        // The empty view takes the list's place when nothing matches.
        list.setEmptyView(empty);
        list.setAdapter(adapter);
        content.addView(empty);
        content.addView(list);
        new AlertDialog.Builder(getContext())
                .setTitle(hintText)
                .setView(content)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Collects from the full items list, not the filtered rows, so selections
                    // hidden by a search are still reported.
                    List<SubCategoryItem> selected = new ArrayList<>();
                    for (SubCategoryItem item : items) {
                        if (item.flag) {
                            selected.add(item);
                        }
                    }
                    updateText();
                    if (listener != null) {
                        listener.onItemsSelected(selected);
                    }
                    if (submit != null) {
                        // Runs last, after the spinner text and the listener have been updated.
                        submit.onClick(dialog, which);
                    }
                })
                .setNegativeButton(clearText, (dialog, which) -> {
                    for (SubCategoryItem item : items) {
                        // Clears every entry, including ones hidden by the current search.
                        item.flag = false;
                    }
                    // Kept in step with the flags, which are all false at this point.
                    selectedCount = 0;
                    updateText();
                    if (clear != null) {
                        clear.onClick(dialog, which);
                    }
                })
                .show();
        // Returns without calling super, so the spinner's own dropdown never opens.
        return true;
    }

    /** The dialog's checklist; a row's tag is its ViewHolder. */
    public static class ItemAdapter extends BaseAdapter {
        public final MultiSpinnerSearch spinner;
        private List<SubCategoryItem> shown;

        public ItemAdapter(MultiSpinnerSearch spinner) {
            this.spinner = spinner;
            // The spinner's own items list; filter always reads spinner.items, so it sees the list
            // currently set on the spinner.
            this.shown = spinner.items;
        }

        void filter(String query) {
            shown = new ArrayList<>();
            for (SubCategoryItem item : spinner.items) {
                // Case-insensitive substring match on getSubCateName().
                if (item.getSubCateName().toLowerCase().contains(query.toLowerCase())) {
                    shown.add(item);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public Object getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions in the filtered list, so they change after a search.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                LinearLayout row = new LinearLayout(parent.getContext());
                holder = new ViewHolder(new TextView(parent.getContext()), new CheckBox(parent.getContext()));
                // Not clickable, so the tap reaches the row's ClickHandler; the checkbox only
                // reflects item.flag.
                holder.checkBox.setClickable(false);
                row.addView(holder.checkBox);
                row.addView(holder.textView);
                row.setTag(holder);
                convertView = row;
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            SubCategoryItem item = shown.get(position);
            holder.textView.setText(item.getSubCateName());
            holder.checkBox.setChecked(item.flag);
            // Set again on every bind, because a recycled row may now show a different entry.
            convertView.setOnClickListener(new ClickHandler(this, 4, item));
            return convertView;
        }

        public static class ViewHolder {
            public final TextView textView;
            public final CheckBox checkBox;

            ViewHolder(TextView textView, CheckBox checkBox) {
                this.textView = textView;
                this.checkBox = checkBox;
            }
        }
    }
}
