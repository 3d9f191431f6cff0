/*
 * Consumes long clicks: every kind, including unknown ones, returns true, so the press is marked
 * handled and no context menu follows.
 */
package app.callbacks2;

import android.view.View;

public final class LongClickHandler implements View.OnLongClickListener {
   public final int kind;

   public LongClickHandler(int kind) {
      this.kind = kind;
   }

   @Override
   public final boolean onLongClick(View view) {
      boolean handled;
      switch (this.kind) {
         case 0:
            handled = true;
            break;
         case 1:
            handled = true;
            break;
         default:
            handled = true;
      }

      return handled;
   }
}
