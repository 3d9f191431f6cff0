/*
 * Serves two roles chosen by kind. Kind 0 reads one long from a cursor, and any other kind encodes
 * a LogPayload with the default JSON serializer into UTF-8 bytes.
 */
package transport.storage;

import android.database.Cursor;

import encoding.JsonSerializer;
import payload.LogPayload;
import serialization.Serializers;
import transform.PayloadEncoder;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;

public final class CursorOrPayloadMapper implements SqliteEventStore.SqlFunction, PayloadEncoder {
   public final int kind;

   @Override
   public final Object apply(Object o) {
      switch (kind) {
         case 0: {
            Cursor cursor = (Cursor) o;
            // An empty cursor yields 0L instead of failing on getLong.
            return cursor.moveToNext() ? cursor.getLong(0) : 0L;
         }
         default: {
            LogPayload payload = (LogPayload) o;
            JsonSerializer serializer = Serializers.DefaultSerializer;
            StringWriter writer = new StringWriter();
            try {
               serializer.encode(payload, writer);
            } catch (IOException e) {
               // a StringWriter does not fail on write
            }
            // The bytes are always UTF-8, whatever the platform's default charset.
            return writer.toString().getBytes(Charset.forName("UTF-8"));
         }
      }
   }

   public CursorOrPayloadMapper(int kind) {
      this.kind = kind;
   }
}
