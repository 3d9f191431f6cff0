/*
 * Answers whether any stored event belongs to the context of a given transport request, as a
 * SqlFunction applied to an open database. It resolves the request's context id and returns true
 * only when at least one events row references it.
 */
package transport.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import transport.context.TransportRequest;

public final class ContextEventChecker implements SqliteEventStore.SqlFunction {
   public final SqliteEventStore store;
   public final TransportRequest transportRequest;

   @Override
   public final Object apply(Object o) {
      SQLiteDatabase database = (SQLiteDatabase) o;
      SqliteEventStore store = this.store;
      Long contextId = SqliteEventStore.getContextId(database, this.transportRequest);
      Boolean hasEvents;
      // A request with no context row cannot have events, so no query is run.
      if (contextId == null) {
         hasEvents = Boolean.FALSE;
      } else {
         Cursor cursor = store.getDatabase()
               .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
         try {
            hasEvents = cursor.moveToNext();
         } finally {
            cursor.close();
         }
      }
      return hasEvents;
   }

   public ContextEventChecker(SqliteEventStore store, TransportRequest transportRequest) {
      this.store = store;
      this.transportRequest = transportRequest;
   }
}
