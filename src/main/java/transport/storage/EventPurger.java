/*
 * Deletes every event older than timestampMs and returns the number of rows removed. Before
 * deleting, it passes per-transport counts of those rows to a DroppedCountRecorder for the store.
 */
package transport.storage;

import android.database.sqlite.SQLiteDatabase;

public final class EventPurger implements SqliteEventStore.SqlFunction {
   public final SqliteEventStore store;
   public final long timestampMs;

   @Override
   public final Object apply(Object o) {
      SQLiteDatabase database = (SQLiteDatabase) o;
      SqliteEventStore store = this.store;
      String[] args = {String.valueOf(timestampMs)};
      // The count must run before the delete, which removes those rows. Both statements share
      // args, so the counted rows are exactly the deleted ones.
      SqliteEventStore.withCursor(database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
            args), new DroppedCountRecorder(store));
      return database.delete("events", "timestamp_ms < ?", args);
   }

   public EventPurger(SqliteEventStore store, long timestampMs) {
      this.store = store;
      this.timestampMs = timestampMs;
   }
}
