/*
 * Builds a TimeWindow from the long in the cursor's first column and the endMs fixed at
 * construction.
 */
package transport.storage;

import android.database.Cursor;

import transport.metrics.TimeWindow;

public final class ContextIdMapper implements SqliteEventStore.SqlFunction {
   public final long endMs;

   @Override
   public final Object apply(Object o) {
      Cursor cursor = (Cursor) o;
      // The result is ignored, so the cursor must hold a row.
      cursor.moveToNext();
      long startMs = cursor.getLong(0);
      return new TimeWindow(startMs, endMs);
   }

   public ContextIdMapper(long endMs) {
      this.endMs = endMs;
   }
}
