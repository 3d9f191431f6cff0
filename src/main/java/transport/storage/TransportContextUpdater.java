/*
 * Upserts the next request time of a transport context. It updates the transport_contexts row
 * matched by backend name and integer priority, inserts a new row when none matched, and returns
 * null.
 */
package transport.storage;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import transport.context.TransportRequest;
import transport.util.PriorityMapper;

public final class TransportContextUpdater implements SqliteEventStore.SqlFunction {
   public final long nextRequestMs;
   public final TransportRequest transportRequest;

   @Override
   public final Object apply(Object o) {
      SQLiteDatabase database = (SQLiteDatabase) o;
      ContentValues values = new ContentValues();
      values.put("next_request_ms", Long.valueOf(nextRequestMs));
      // Priority is stored as the PriorityMapper integer, so the lookup uses the same mapping as
      // the insert below; a mismatch would create duplicate rows.
      String[] args = new String[2];
      TransportRequest request = this.transportRequest;
      args[0] = request.getBackendName();
      args[1] = String.valueOf(PriorityMapper.toInt(request.getPriority()));
      // Insert the context row when no existing row was updated
      if (database.update("transport_contexts", values, "backend_name = ? and priority = ?", args) < 1) {
         // values already holds next_request_ms, and the key columns are added so the inserted row
         // carries all three fields.
         values.put("backend_name", request.getBackendName());
         values.put("priority", Integer.valueOf(PriorityMapper.toInt(request.getPriority())));
         database.insert("transport_contexts", null, values);
      }
      return null;
   }

   public TransportContextUpdater(long nextRequestMs, TransportRequest transportRequest) {
      this.nextRequestMs = nextRequestMs;
      this.transportRequest = transportRequest;
   }
}
