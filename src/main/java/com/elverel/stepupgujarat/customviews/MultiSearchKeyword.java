/*
 * Shows a single line of text in a spinner and, when tapped, opens a dialog with a checklist of
 * KeywordEntry items in place of the spinner's own dropdown. performClick builds the dialog fresh
 * on each open: an optional search box that filters a new KeywordAdapter, a list with an
 * empty-text view, and OK, clear and cancel handlers. The spinner and the adapter share the same
 * items list, so any change to an entry's selected field shows up in both. updateText turns the
 * selected entries into the spinner's text and passes them to the listener. It runs from setItems
 * and when the dialog is cancelled.
 */
package com.elverel.stepupgujarat.customviews;

import android.app.AlertDialog;
import android.content.Context;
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

import androidx.appcompat.widget.AppCompatSpinner;

import com.elverel.stepupgujarat.beans.KeywordEntry;

import java.util.ArrayList;
import java.util.List;

import app.callbacks2.ActionClickListener7;
import app.callbacks2.DialogClickListener5;
import app.ui.DialogButtonListener;

/**
 * The keyword multi-select: a spinner that opens a dialog with a searchable checklist of keywords
 * in the chosen language; the spinner shows the selected names. Row taps go to ActionClickListener7.
 */
public class MultiSearchKeyword extends AppCompatSpinner {
    public interface MultiSpinnerListener {
        void onItemsSelected(List<KeywordEntry> items);
    }

    /** Told, through the click handler, when a tap would pass the limit. */
    public interface LimitExceedListener {
    }

    /**
     * Static, so it holds only the builder of the dialog opened most recently, in any instance;
     * every performClick replaces it.
     */
    public static AlertDialog.Builder dialogBuilder;
    /**
     * Holds the caller's list itself, not a copy, so the adapter reads and changes these same
     * entries.
     */
    public List<KeywordEntry> items = new ArrayList<>();
    public KeywordAdapter adapter;
    public MultiSpinnerListener listener;
    /**
     * -1 is the starting value. The field and selectedCount are public, so code outside this class
     * can reach them.
     */
    public int limit = -1;
    public int selectedCount;
    public LimitExceedListener limitListener;
    public boolean selectAllEnabled;
    private int flag;
    private boolean searchEnabled;
    private String searchHint = "";
    private String hintText = "";
    private String emptyTitle = "";
    private String clearText = "Clear";

    public MultiSearchKeyword(Context context) {
        super(context);
    }

    public MultiSearchKeyword(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The language of the names shown: 2 Hindi, 3 English, otherwise Gujarati. */
    /** The language code as the screens keep it ("1", "2", "3"; empty for none). */
    public void setFlag(String flag) {
        // The empty string maps to 0, which gives Gujarati names. "3" parses to 3, which gives
        // getName(). Text that is not a number throws NumberFormatException, and null throws on
        // isEmpty().
        setFlag(flag.isEmpty() ? 0 : Integer.parseInt(flag));
    }

    public void setFlag(int flag) {
        this.flag = flag;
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

    public void setEmptyTitle(String emptyTitle) {
        this.emptyTitle = emptyTitle;
    }

    public void setShowSelectAllButton(boolean show) {
        this.selectAllEnabled = show;
    }

    public void setClearText(String clearText) {
        this.clearText = clearText;
    }

    public void setItems(List<KeywordEntry> items, MultiSpinnerListener listener) {
        this.items = items;
        this.listener = listener;
        // Recounts from scratch. For example, three entries with two of them selected give
        // selectedCount 2.
        selectedCount = 0;
        for (KeywordEntry item : items) {
            if (item.selected) {
                selectedCount++;
            }
        }
        // Also calls the listener, so it fires at setItems time as well as later.
        updateText();
    }

    /**
     * Both the displayed names and the search filter go through this method, so search always
     * matches text in the current language.
     */
    String nameOf(KeywordEntry item) {
        return flag == 2 ? item.getHinName() : flag == 3 ? item.getName() : item.getGujName();
    }

    private void showText(String text) {
        // The spinner's adapter only ever holds this one string, never the items, so each text
        // change installs a new one-row adapter.
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, new String[]{text}));
    }

    private void updateText() {
        StringBuilder names = new StringBuilder();
        List<KeywordEntry> selected = new ArrayList<>();
        for (KeywordEntry item : items) {
            if (item.selected) {
                // Adds ", " before every name except the first. For example, two selected entries
                // "A" and "B" give "A, B"; with none selected the hint is shown.
                names.append(names.length() > 0 ? ", " : "").append(nameOf(item));
                selected.add(item);
            }
        }
        showText(names.length() > 0 ? names.toString() : hintText);
        if (listener != null) {
            // The listener gets a new list of only the selected entries, in the order they appear
            // in items.
            listener.onItemsSelected(selected);
        }
    }

    @Override
    public boolean performClick() {
        // A new adapter on every open means an earlier search filter does not carry over.
        adapter = new KeywordAdapter(this);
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
                    // Filters on every keystroke. Clearing the box matches every entry, because
                    // every string contains "".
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
        // The ListView shows this view in place of the rows when the adapter count is 0, for
        // example when a search matches nothing.
        list.setEmptyView(empty);
        list.setAdapter(adapter);
        content.addView(empty);
        content.addView(list);
        dialogBuilder = new AlertDialog.Builder(getContext())
                .setTitle(hintText)
                .setView(content)
                .setPositiveButton(android.R.string.ok, new DialogButtonListener(1))
                .setNegativeButton(clearText, new DialogClickListener5(this, 1))
                .setOnCancelListener(dialog -> updateText());
        dialogBuilder.show();
        // Returns without calling super, so the spinner's own dropdown never opens.
        return true;
    }

    /** The dialog's checklist; a row's tag is its KeywordViewHolder. */
    public static class KeywordAdapter extends BaseAdapter {
        public final MultiSearchKeyword owner;
        /**
         * The same list as owner.items, taken when the adapter is built.
         */
        public final List<KeywordEntry> items;
        /**
         * Starts as the full shared list and is replaced by a filtered copy on each search.
         */
        private List<KeywordEntry> shown;

        public KeywordAdapter(MultiSearchKeyword owner) {
            this.owner = owner;
            this.items = owner.items;
            this.shown = owner.items;
        }

        void filter(String query) {
            shown = new ArrayList<>();
            for (KeywordEntry item : items) {
                // Case-insensitive substring match on the name in the current language.
                if (owner.nameOf(item).toLowerCase().contains(query.toLowerCase())) {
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
            // Ids are positions in the filtered list, so the same entry can get a different id
            // after a search.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            KeywordViewHolder holder;
            if (convertView == null) {
                LinearLayout row = new LinearLayout(parent.getContext());
                holder = new KeywordViewHolder(new TextView(parent.getContext()), new CheckBox(parent.getContext()));
                // A non-clickable checkbox lets the tap reach the row's listener; the checkbox
                // only shows item.selected.
                holder.checkBox.setClickable(false);
                row.addView(holder.checkBox);
                row.addView(holder.textView);
                row.setTag(holder);
                convertView = row;
            } else {
                // A recycled row keeps its holder in its tag, so its child views are not looked up
                // again.
                holder = (KeywordViewHolder) convertView.getTag();
            }
            KeywordEntry item = shown.get(position);
            holder.textView.setText(owner.nameOf(item));
            holder.checkBox.setChecked(item.selected);
            // Set again on every bind, because a recycled row may now show a different entry.
            convertView.setOnClickListener(new ActionClickListener7(this, 6, item));
            return convertView;
        }

        public static class KeywordViewHolder {
            public final TextView textView;
            public final CheckBox checkBox;

            KeywordViewHolder(TextView textView, CheckBox checkBox) {
                this.textView = textView;
                this.checkBox = checkBox;
            }
        }
    }
}
