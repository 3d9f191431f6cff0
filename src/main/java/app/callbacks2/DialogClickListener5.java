/*
 * Handles dialog button presses for two screens. Index 0 submits a payment on the promote detail
 * page and dismisses the dialog; any other index clears the keyword selections and cancels the
 * dialog.
 */
package app.callbacks2;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.elverel.stepupgujarat.activity.PromoteDetailPageActivity;
import com.elverel.stepupgujarat.customviews.MultiSearchKeyword;

// Dialog button handler shared by two screens; the action index selects which one.
public final class DialogClickListener5 implements DialogInterface.OnClickListener {
    public final int action;
    public final KeyEvent.Callback target;

    public DialogClickListener5(KeyEvent.Callback target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                PromoteDetailPageActivity activity3 = (PromoteDetailPageActivity) target;
                int i_reuse_existing_view3 = PromoteDetailPageActivity.MODE_NONE;
                // Submits with the value "1" before closing, so the dialog stays on screen until
                // submitPayment returns.
                activity3.submitPayment("1");
                dialog.dismiss();
                return;
            default:
                // Clears every selection in the keyword list.
                MultiSearchKeyword activity1 = (MultiSearchKeyword) target;
                for (int i_default_shadow = 0; i_default_shadow < activity1.adapter.items.size(); i_default_shadow++)
                    activity1.adapter.items.get(i_default_shadow).selected = false;

                // The adapter is told only after all flags are reset, so the list redraws once
                // with every item unselected.
                activity1.adapter.notifyDataSetChanged();
                dialog.cancel();
                return;
        }
    }
}
