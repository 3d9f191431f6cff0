/*
 * Packs unrelated roles into one class that is selected by an integer kind, with a single untyped
 * target whose type depends on that kind. Most roles are set up by the constructors. Kind 15 wraps
 * a keyset that can be read from encrypted form, written back encrypted, turned into a public-only
 * keyset or wrapped into a primitive. Kind 17 wraps the app's DatabaseHelper for book and quiz
 * bookmark queries. Other kinds hold shared preferences, a task result, a map of named references,
 * or callback targets for f, h and i. A method cast against the wrong kind's target fails with
 * ClassCastException.
 */
package app.support;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.i2_2;

import app.collection.ItemStore;
import app.context.ContextProvider;
import app.graphics.LoaderDrawableFactory;
import app.sync.DatabaseHelper;
import app.tasks.TaskResult;
import app.text.SplitMatcher;
import app.text.StringBuilders;
import app.util.EnumValues;

import com.google.android.gms.internal.ads.aa0;
import com.google.android.gms.internal.ads.b81;
import com.google.android.gms.internal.ads.ck0;
import com.google.android.gms.internal.ads.cm1;
import com.google.android.gms.internal.ads.cr0;
import com.google.android.gms.internal.ads.dr0;
import com.google.android.gms.internal.ads.dr1;
import com.google.android.gms.internal.ads.f70;
import com.google.android.gms.internal.ads.gq;
import com.google.android.gms.internal.ads.gr1;
import com.google.android.gms.internal.ads.gx1;
import com.google.android.gms.internal.ads.h00;
import com.google.android.gms.internal.ads.hw1;
import com.google.android.gms.internal.ads.i00;
import com.google.android.gms.internal.ads.jd0;
import com.google.android.gms.internal.ads.kk;
import com.google.android.gms.internal.ads.mc2;
import com.google.android.gms.internal.ads.nl1;
import com.google.android.gms.internal.ads.ow1;
import com.google.android.gms.internal.ads.qz;
import com.google.android.gms.internal.ads.tl0;
import com.google.android.gms.internal.ads.tx1;
import com.google.android.gms.internal.ads.u60;
import com.google.android.gms.internal.ads.x90;
import com.google.android.gms.internal.ads.xm;
import com.google.android.gms.internal.ads.z90;
import com.google.android.gms.internal.ads.zh1;
import com.google.android.gms.internal.ads.zl1;
import com.google.android.gms.internal.firebase_auth_api.a2_2;
import com.google.android.gms.internal.firebase_auth_api.bi;
import com.google.android.gms.internal.firebase_auth_api.d7_2;
import com.google.android.gms.internal.firebase_auth_api.d_2;
import com.google.android.gms.internal.firebase_auth_api.f2_2;
import com.google.android.gms.internal.firebase_auth_api.g2_2;
import com.google.android.gms.internal.firebase_auth_api.g_2;
import com.google.android.gms.internal.firebase_auth_api.hh;
import com.google.android.gms.internal.firebase_auth_api.ih;
import com.google.android.gms.internal.firebase_auth_api.j4_2;
import com.google.android.gms.internal.firebase_auth_api.l1;
import com.google.android.gms.internal.firebase_auth_api.l7_2;
import com.google.android.gms.internal.firebase_auth_api.m7_2;
import com.google.android.gms.internal.firebase_auth_api.n1_2;
import com.google.android.gms.internal.firebase_auth_api.o6_2;
import com.google.android.gms.internal.firebase_auth_api.q7_2;
import com.google.android.gms.internal.firebase_auth_api.sh;
import com.google.android.gms.internal.firebase_auth_api.u6_2;
import com.google.android.gms.internal.firebase_auth_api.w3_2;
import com.google.android.gms.internal.firebase_auth_api.x1_2;
import com.google.android.gms.internal.firebase_auth_api.y1_2;
import com.google.android.gms.internal.firebase_auth_api.z1;
import com.google.android.gms.internal.firebase_auth_api.zg;
import com.elverel.stepupgujarat.application.MainApplication;
import com.elverel.stepupgujarat.beans.BookItem;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class KeysetDatabaseHelper implements z90, hw1, dr0, tl0, zh1, gr1, gx1, b81 {
    // Selects which role this instance plays and how target is interpreted
    public final int kind;
    /**
     * Never reassigned after construction. Its runtime type follows kind: for example TaskResult
     * for 1, HashMap for 3, the keyset for 15 and DatabaseHelper for 17.
     */
    public final Object target;

    /**
     * Kind 1 gets a fresh TaskResult, 3 a HashMap, 16 an ItemStore, and every other value an
     * ArrayDeque. Kinds passed here with no matching container, such as 15, still get an
     * ArrayDeque.
     */
    public KeysetDatabaseHelper(int kind) {
        this.kind = kind;
        if (kind != 1) {
            if (kind != 3) {
                if (kind != 16) {
                    target = new ArrayDeque<>();
                    return;
                }
                target = new ItemStore<>();
                return;
            }
            target = new HashMap<>();
            return;
        }
        target = new TaskResult<>();
    }

    /**
     * Kind 17 takes the app database helper. Any other kind reads the "google_ads_flags"
     * preferences from the remote context, and target ends up null when that context is null or
     * the lookup throws, which getFlagValue then treats as false.
     */
    public KeysetDatabaseHelper(Context context, int kind) {
        this.kind = kind;
        if (kind != 17) {
            SharedPreferences preferences;
            try {
                Context remoteContext = ContextProvider.getRemoteContext(context);
                preferences = remoteContext == null ? null : remoteContext.getSharedPreferences("google_ads_flags", 0);
            } catch (Throwable throwable) {
                Log.w("GmscoreFlag", "Error while getting SharedPreferences ", throwable);
                preferences = null;
            }
            this.target = preferences;
            return;
        }
        this.target = MainApplication.getDatabaseHelper(context);
    }

    public KeysetDatabaseHelper(ow1 pendingFuture) {
        this.kind = 6;
        this.target = pendingFuture;
    }

    public KeysetDatabaseHelper(mc2 source) {
        this.kind = 14;
        this.target = source;
    }

    /**
     * Inverse of writeTo. The encrypted bytes are decrypted with an empty associated-data array,
     * and that array must match the one used at encryption or decryption fails. An empty
     * ciphertext and a keyset whose m() is zero or less are both rejected before a kind 15
     * instance is built.
     */
    public static final KeysetDatabaseHelper readKeyset(zl1 reader, l1 keysetAead) throws GeneralSecurityException {
        u6_2 encryptedKeyset = u6_2.p(reader.a(), sh.a());
        if (encryptedKeyset.q().j() == 0)
            throw new GeneralSecurityException("empty keyset");
        m7_2 keyset;
        try {
            keyset = m7_2.t(keysetAead.c(encryptedKeyset.q().v(), new byte[0]), sh.a());
            if (keyset.m() <= 0)
                throw new GeneralSecurityException("empty keyset");
        } catch (g_2 ignored) {
            throw new GeneralSecurityException("invalid keyset, corrupted key material");
        }
        return new KeysetDatabaseHelper(15, keyset);
    }

    /**
     * Upsert keyed by book_id. The count query decides between inserting a new row and updating
     * only is_bookmark on the existing one. On insert, is_bookmark is always TRUE whatever
     * book.bookmark holds, while the update copies book.bookmark as given.
     */
    public final void saveBook(BookItem book) {
        Object helper = this.target;
        SQLiteDatabase readableDatabase = ((DatabaseHelper) helper).getReadableDatabase();
        Cursor cursor = readableDatabase.rawQuery("select count(*)  from Book where book_id= ?",
                new String[]{String.valueOf(book.getBookId())});
        // With no first row the count defaults to 0, which sends the book down the insert path.
        int count = cursor.moveToFirst() ? Integer.parseInt(cursor.getString(cursor.getColumnIndex("count(*)"))) : 0;
        cursor.close();
        readableDatabase.close();
        if (count == 0) {
            SQLiteDatabase writableDatabase = ((DatabaseHelper) helper).getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("book_id", book.getBookId());
            contentValues.put("book_name", book.getBookName());
            contentValues.put("image", book.getImage());
            contentValues.put("pdf_link", book.getPdfLink());
            contentValues.put("otp_number", book.getOtpNumber());
            contentValues.put("is_bookmark", Boolean.TRUE);
            writableDatabase.insert("Book", null, contentValues);
        } else {
            String bookId = book.getBookId();
            String bookmark = book.bookmark;
            try {
                SQLiteDatabase writableDatabase = ((DatabaseHelper) helper).getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("is_bookmark", bookmark);
                writableDatabase.update("Book", contentValues, "book_id= ?", new String[]{bookId});
                writableDatabase.close();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Counts rows with is_bookmark equal to 1 for the id. String.valueOf turns a null id into the
     * text "null", so a null id matches no real book rather than throwing.
     */
    public final boolean isBookBookmarked(String bookId) {
        SQLiteDatabase readableDatabase = ((DatabaseHelper) this.target).getReadableDatabase();
        Cursor cursor = readableDatabase.rawQuery("select count(*) from Book where is_bookmark = 1 AND book_id= ?",
                new String[]{String.valueOf(bookId)});
        int count = cursor.moveToFirst() ? Integer.parseInt(cursor.getString(cursor.getColumnIndex("count(*)"))) : 0;
        cursor.close();
        readableDatabase.close();
        return count != 0;
    }

    /**
     * Same pattern as isBookBookmarked but on the Quiz table. A quiz counts as bookmarked only
     * when is_bookmark_quiz is 1, so the value 2 checked by isQuizMarkedTwo is not included here.
     */
    public final boolean isQuizBookmarked(String quizInfoId) {
        SQLiteDatabase readableDatabase = ((DatabaseHelper) this.target).getReadableDatabase();
        Cursor cursor = readableDatabase.rawQuery("select count(*) from Quiz where is_bookmark_quiz = 1 AND quiz_info_id= ?",
                new String[]{String.valueOf(quizInfoId)});
        int count = cursor.moveToFirst() ? Integer.parseInt(cursor.getString(cursor.getColumnIndex("count(*)"))) : 0;
        cursor.close();
        readableDatabase.close();
        return count != 0;
    }

    /**
     * Differs from isQuizBookmarked only in matching is_bookmark_quiz = 2. The two checks are
     * therefore exclusive for any single row value.
     */
    public final boolean isQuizMarkedTwo(String quizInfoId) {
        SQLiteDatabase readableDatabase = ((DatabaseHelper) this.target).getReadableDatabase();
        Cursor cursor = readableDatabase.rawQuery("select count(*) from Quiz where is_bookmark_quiz = 2 AND quiz_info_id= ?",
                new String[]{String.valueOf(quizInfoId)});
        int count = cursor.moveToFirst() ? Integer.parseInt(cursor.getString(cursor.getColumnIndex("count(*)"))) : 0;
        cursor.close();
        readableDatabase.close();
        return count != 0;
    }

    @Override
    public final void f(Object result) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 6:
                f70.l.remove((ow1) target);
                return;
            default:
                ((AtomicInteger) ((aa0) target).w).set(1);
                return;
        }
    }

    @Override
    public final void h(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 4: {
                h00 reporter = (h00) target;
                qz event = (qz) value;
                if (event.h()) {
                    reporter.f = 1;
                }
                return;
            }
            case 5:
                ((x90) target).a((i00) value);
                return;
            case 8: {
                kk clickTarget = (kk) target;
                ((cr0) value).Z(clickTarget);
                return;
            }
            case 10: {
                xm holder = (xm) target;
                ((u60) value).r0(holder.v);
                return;
            }
            case 11: {
                nl1 pair = (nl1) target;
                cm1 receiver = (cm1) value;
                receiver.a(pair.w);
                return;
            }
            default:
                // nothing to do for the remaining kinds
                return;
        }
    }

    @Override
    public final void i(Throwable throwable) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 6:
                f70.l.remove((ow1) target);
                return;
            default:
                ((AtomicInteger) ((aa0) target).w).set(-1);
                return;
        }
    }

    /**
     * Counts rows for the quiz id regardless of bookmark state. This gives 0 when the query yields
     * no row and otherwise the parsed count, for example 3 when three rows share the id.
     */
    public final int countQuizzes(String quizInfoId) {
        SQLiteDatabase readableDatabase = ((DatabaseHelper) this.target).getReadableDatabase();
        Cursor cursor = readableDatabase.rawQuery("select count(*)  from Quiz where quiz_info_id= ?",
                new String[]{String.valueOf(quizInfoId)});
        int count = cursor.moveToFirst() ? Integer.parseInt(cursor.getString(cursor.getColumnIndex("count(*)"))) : 0;
        cursor.close();
        readableDatabase.close();
        return count;
    }

    /**
     * Only the first completion wins. Under the task lock, an incomplete task is marked complete,
     * stores e, wakes waiting threads and notifies listeners. A task that was already complete is
     * left unchanged, and the IllegalStateException is thrown after the lock is released.
     */
    public final void setException(Exception e) {
        boolean wasSet;
        TaskResult task = (TaskResult) this.target;
        synchronized (task.lock) {
            if (task.complete) {
                wasSet = false;
            } else {
                task.complete = true;
                task.exception = e;
                task.lock.notifyAll();
                task.notifyListeners();
                wasSet = true;
            }
        }
        if (!wasSet) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }

    /**
     * Builds a new keyset with one entry per input key, each copied but with its key data replaced
     * by the derived public data. Any key whose data n() is not 3 stops the whole conversion, so
     * the result is never partial. The primary key id is carried over unchanged.
     */
    public final KeysetDatabaseHelper toPublicKeyset() throws GeneralSecurityException {
        m7_2 keyset = (m7_2) this.target;
        if (keyset == null)
            throw new GeneralSecurityException("cleartext keyset is not available");
        bi keysetBuilder = m7_2.p();
        for (l7_2 key : (d_2<l7_2>) keyset.u()) {
            d7_2 keyData = key.n();
            // Value 3 is what this method accepts as private key data, and the error message names
            // any other value as non-private.
            if (keyData.n() != 3)
                throw new GeneralSecurityException("The keyset contains a non-private key");
            String typeUrl = keyData.t();
            ih keyValue = keyData.s();
            Object manager = f2_2.h(null, typeUrl);
            if (!(manager instanceof a2_2)) {
                // 48 is the combined length of the two fixed pieces of the message: 21 characters
                // before the type URL and 27 after it.
                int capacity = String.valueOf(typeUrl).length() + 48;
                String message = StringBuilders.append(new StringBuilder(capacity), "manager for key type ", typeUrl,
                        " is not a PrivateKeyManager");
                throw new GeneralSecurityException(message);
            }
            a2_2 privateKeyManager = (a2_2) manager;
            d7_2 publicKeyData;
            try {
                o6_2 privateKey = o6_2.q(keyValue, sh.a());
                // Runs w3_2.h on the parsed private key before its public part is used.
                w3_2.h(privateKey);
                zg publicKey = privateKey.s();
                privateKeyManager.y.f(publicKey);
                bi keyDataBuilder = d7_2.m();
                // Before each setter on a builder, l() runs when x is set and x is then cleared.
                // The same guard repeats before every mutation in this class.
                if (keyDataBuilder.x) {
                    keyDataBuilder.l();
                    keyDataBuilder.x = false;
                }
                d7_2.u((d7_2) keyDataBuilder.w, "type.googleapis.com/google.crypto.tink.EciesAeadHkdfPublicKey");
                hh publicKeyBytes = publicKey.i();
                if (keyDataBuilder.x) {
                    keyDataBuilder.l();
                    keyDataBuilder.x = false;
                }
                d7_2.w((d7_2) keyDataBuilder.w, publicKeyBytes);
                if (keyDataBuilder.x) {
                    keyDataBuilder.l();
                    keyDataBuilder.x = false;
                }
                // The new key data gets value 4, the same value getPrimitive counts as public when
                // it allows a keyset with no primary key.
                d7_2.y((d7_2) keyDataBuilder.w, 4);
                publicKeyData = (d7_2) keyDataBuilder.h();
            } catch (g_2 exception) {
                throw new GeneralSecurityException("expected serialized proto of type ", exception);
            }
            // Passes the derived public data through f2_2.j with a null class before it is placed
            // in the new entry.
            f2_2.j(publicKeyData.t(), publicKeyData.s(), null);
            bi keyBuilder = l7_2.q();
            // Starts from a copy of the original entry, so every field other than the key data,
            // including the key id, stays the same.
            keyBuilder.g(key);
            if (keyBuilder.x) {
                keyBuilder.l();
                keyBuilder.x = false;
            }
            l7_2.u((l7_2) keyBuilder.w, publicKeyData);
            l7_2 publicKeyEntry = (l7_2) keyBuilder.h();
            if (keysetBuilder.x) {
                keysetBuilder.l();
                keysetBuilder.x = false;
            }
            m7_2.y((m7_2) keysetBuilder.w, publicKeyEntry);
        }
        int primaryKeyId = keyset.n();
        if (keysetBuilder.x) {
            keysetBuilder.l();
            keysetBuilder.x = false;
        }
        m7_2.w((m7_2) keysetBuilder.w, primaryKeyId);
        m7_2 publicKeyset = (m7_2) keysetBuilder.h();
        return new KeysetDatabaseHelper(15, publicKeyset);
    }

    /**
     * Checks the keyset in one pass, then builds the primitive set in a second pass and hands it
     * to the registered wrapper. The first pass counts keys whose p() is 2 and requires at least
     * one of them. It also allows at most one of them with the primary id, and requires that
     * primary unless every counted key has data value 4.
     */
    public final Object getPrimitive() throws GeneralSecurityException {
        z1 wrapper = (z1) f2_2.e.get(n1_2.class);
        Class primitiveClass;
        if (wrapper == null) {
            primitiveClass = null;
        } else {
            // When no wrapper is registered, the class stays null and the method fails before the
            // keyset is read.
            primitiveClass = wrapper.zza();
        }
        if (primitiveClass == null) {
            String name = n1_2.class.getName();
            String message = name.length() != 0 ? "No wrapper found for ".concat(name) : new String("No wrapper found for ");
            throw new GeneralSecurityException(message);
        }
        m7_2 keyset = (m7_2) this.target;
        int infoFieldValue = g2_2.a;
        int primaryKeyId = keyset.n();
        Iterator iterator = keyset.u().iterator();
        int enabledKeys = 0;
        int primaryKeys = 0;
        boolean allPublic = true;
        while (iterator.hasNext()) {
            l7_2 key = (l7_2) iterator.next();
            // Keys whose status p() is not 2 are skipped. They are neither validated nor counted,
            // and the second loop leaves them out too.
            if (key.p() == 2) {
                if (!key.A()) {
                    String message = String.format("key %d has no key data", Integer.valueOf(key.m()));
                    throw new GeneralSecurityException(message);
                }
                if (key.t() == 1) {
                    String message = String.format("key %d has unknown prefix", Integer.valueOf(key.m()));
                    throw new GeneralSecurityException(message);
                }
                if (key.p() == 1) {
                    String message = String.format("key %d has unknown status", Integer.valueOf(key.m()));
                    throw new GeneralSecurityException(message);
                }
                // A second key with the primary id fails at once. For example, ids 7, 7 and 9 with
                // primary 7 throw on the second 7.
                if (key.m() == primaryKeyId) {
                    if (primaryKeys != 0) {
                        throw new GeneralSecurityException("keyset contains multiple primary keys");
                    }
                    primaryKeys = 1;
                }
                allPublic &= key.n().n() == 4;
                enabledKeys++;
            }
        }
        if (enabledKeys == 0)
            throw new GeneralSecurityException("keyset must contain at least one ENABLED key");
        if (primaryKeys == 0 && !allPublic)
            throw new GeneralSecurityException("keyset doesn't contain a valid primary key");
        tx1 primitiveSet = new tx1(1, primitiveClass);
        for (l7_2 key : (d_2<l7_2>) keyset.u()) {
            if (key.p() == 2) {
                d7_2 keyData = key.n();
                Object primitive = f2_2.j(keyData.t(), keyData.s(), primitiveClass);
                if (key.p() != 2) {
                    throw new GeneralSecurityException("only ENABLED key is allowed");
                }
                // Chooses the output prefix from the ordinal of t(). Ordinal 1 gives 5 bytes, 0x01
                // followed by the big-endian key id, so id 258 becomes 01 00 00 01 02. Ordinals 2
                // and 4 use a 0x00 lead byte instead, and 3 uses the shared RAW_PREFIX.
                int prefixType = EnumValues.ordinal(key.t());
                byte[] prefix;
                switch (prefixType) {
                    case 1:
                        prefix = ByteBuffer.allocate(5).put((byte) 1).putInt(key.m()).array();
                        break;
                    case 2:
                    case 4:
                        prefix = ByteBuffer.allocate(5).put((byte) 0).putInt(key.m()).array();
                        break;
                    case 3:
                        prefix = LoaderDrawableFactory.RAW_PREFIX;
                        break;
                    default:
                        throw new GeneralSecurityException("unknown output prefix type");
                }
                int status = key.p();
                int outputPrefixType = key.t();
                x1_2 entry = new x1_2<>(primitive, prefix, status, outputPrefixType);
                ArrayList entryList = new ArrayList<>();
                entryList.add(entry);
                byte[] identifier = entry.b;
                // The lookup key wraps a copy of the prefix bytes, so later changes to entry.b do
                // not move an entry already stored in the map.
                byte[] identifierCopy = identifier == null ? null : Arrays.copyOf(identifier, identifier.length);
                y1_2 prefixKey = new y1_2(identifierCopy);
                Map entries = (ConcurrentMap) primitiveSet.v;
                // put stores a one-entry list first. If a list was already stored under the same
                // prefix, a merged copy then replaces it, so keys sharing a prefix end up together
                // in key order.
                List previous = (List) entries.put(prefixKey, Collections.unmodifiableList(entryList));
                if (previous != null) {
                    ArrayList merged = new ArrayList<>();
                    merged.addAll(previous);
                    merged.add(entry);
                    entries.put(prefixKey, Collections.unmodifiableList(merged));
                }
                // The primary entry is set only after it has been added. The emptiness check looks
                // it up by the same prefix and so finds at least the entry just stored.
                if (key.m() == keyset.n()) {
                    if (entry.c != 2) {
                        throw new IllegalArgumentException("the primary entry has to be ENABLED");
                    }
                    if (primitiveSet.a(identifier == null ? null : Arrays.copyOf(identifier, identifier.length)).isEmpty()) {
                        throw new IllegalArgumentException("the primary entry cannot be set to an entry which is not held by this primitive set");
                    }
                    primitiveSet.x = entry;
                }
            }
        }
        z1 setWrapper = (z1) f2_2.e.get(n1_2.class);
        Object inputClass = primitiveSet.w;
        if (setWrapper == null) {
            String name = ((Class) inputClass).getName();
            String message = name.length() != 0 ? "No wrapper found for ".concat(name) : new String("No wrapper found for ");
            throw new GeneralSecurityException(message);
        }
        Class wrapperInputClass = setWrapper.zza();
        Class setInputClass = (Class) inputClass;
        // The wrapper is used only when its input class equals the class the set was built with.
        // Otherwise the error names both classes.
        if (wrapperInputClass.equals(setInputClass)) {
            return setWrapper.b(primitiveSet);
        }
        String expected = String.valueOf(setWrapper.zza());
        String actual = String.valueOf(setInputClass);
        // 44 is the combined length of "Wrong input primitive class, expected " (38) and ", got "
        // (6).
        int capacity = expected.length() + 44 + actual.length();
        String message = androidx.activity.n_2.b(new StringBuilder(capacity), "Wrong input primitive class, expected ", expected,
                ", got ", actual);
        throw new GeneralSecurityException(message);
    }

    /**
     * Encrypts the serialized keyset with an empty associated-data array. It then decrypts and
     * parses the result again, and refuses to write unless that round trip gives back an equal
     * keyset. The written record holds the ciphertext and the info that g2_2.a derives from the
     * cleartext keyset, and readKeyset reverses the process.
     */
    public final void writeTo(j4_2 writer, l1 keysetAead) throws IOException, GeneralSecurityException {
        m7_2 keyset = (m7_2) this.target;
        byte[] encryptedKeyset = keysetAead.a(keyset.r(), new byte[0]);
        try {
            if (!m7_2.t(keysetAead.c(encryptedKeyset, new byte[0]), sh.a()).equals(keyset)) {
                throw new GeneralSecurityException("cannot encrypt keyset");
            }
        } catch (g_2 exception) {
            throw new GeneralSecurityException("invalid keyset, corrupted key material");
        }
        bi builder = u6_2.m();
        hh encryptedValue = ih.t(encryptedKeyset);
        if (builder.x) {
            builder.l();
            builder.x = false;
        }
        u6_2.s((u6_2) builder.w, encryptedValue);
        q7_2 keysetInfo = g2_2.a(keyset);
        if (builder.x) {
            builder.l();
            builder.x = false;
        }
        u6_2.t((u6_2) builder.w, keysetInfo);
        writer.a((u6_2) builder.h());
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 15:
                // Only kind 15 prints something specific: the info derived from the keyset, the
                // same info writeTo stores. Other kinds fall back to the Object form.
                return g2_2.a((m7_2) this.target).toString();
            default:
                return super.toString();
        }
    }

    /**
     * General constructor used for keyset instances (kind 15) and for any kind whose target is
     * built by the caller, with no check that the two match.
     */
    public KeysetDatabaseHelper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Iterator b(SplitMatcher matcher, CharSequence sequence) {
        // The returned dr1 keeps this instance together with the matcher and the sequence, so it
        // reads from the current target as it advances.
        return new dr1(this, matcher, sequence);
    }

    /**
     * Reads a flag from the preferences captured at construction. A missing preference store, a
     * missing key and any thrown error all give false, and errors are logged under GmscoreFlag.
     */
    public final boolean getFlagValue(String flag) {
        try {
            SharedPreferences prefs = (SharedPreferences) this.target;
            if (prefs == null) {
                return false;
            }
            return prefs.getBoolean(flag, false);
        } catch (Throwable throwable) {
            Log.w("GmscoreFlag", "Error while reading from SharedPreferences ", throwable);
            return false;
        }
    }

    /**
     * Writes bookmarkState as given to every Quiz row with this id. isQuizBookmarked matches the
     * value 1 and isQuizMarkedTwo the value 2. An update that matches no rows adds none, and
     * exceptions are printed rather than rethrown.
     */
    public final void setQuizBookmark(String quizInfoId, String bookmarkState) {
        try {
            SQLiteDatabase writableDatabase = ((DatabaseHelper) this.target).getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("is_bookmark_quiz", bookmarkState);
            writableDatabase.update("Quiz", contentValues, "quiz_info_id= ?", new String[]{quizInfoId});
            writableDatabase.close();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Creation and the read are guarded by this instance's monitor, so two callers asking for the
     * same name get one shared reference. Nothing in this class removes entries.
     */
    public final AtomicReference getOrCreateRef(String name) {
        synchronized (this) {
            if (!((Map) this.target).containsKey(name)) {
                AtomicReference reference = new AtomicReference<>();
                ((Map) this.target).put(name, reference);
            }
            return (AtomicReference) ((Map) this.target).get(name);
        }
    }

    /**
     * Writes the keyset only after checking every key. A key whose data n() is 1, 2 or 3 aborts
     * with a message naming that value through i2_2.f and the key's type URL, and in that case
     * nothing is written.
     */
    public final void checkNoSecretKeys(ck0 writer) throws IOException, GeneralSecurityException {
        m7_2 keyset = (m7_2) this.target;
        for (l7_2 key : (d_2<l7_2>) keyset.u()) {
            if (key.n().n() == 1 || key.n().n() == 2 || key.n().n() == 3)
                throw new GeneralSecurityException(String.format("keyset contains key material of type %s for type url %s", new Object[]{
                        i2_2.f(key.n().n()), key.n().t()
                }));
        }
        writer.a(keyset);
    }

    @Override
    public final gq zza_2() {
        // Delegates to the jd0 target, so this method only applies to instances built around a
        // jd0.
        return ((jd0) this.target).o();
    }
}
