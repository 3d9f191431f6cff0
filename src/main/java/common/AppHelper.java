/*
 * Collects unrelated static helpers and interface callbacks in one class that has two static
 * instances: filling a byte array from a stream, checking and parsing Vorbis comment headers from
 * a dj1 buffer, mapping small integer codes, and waiting a bounded time for an ad result.
 * readComment calls expectHeader first when asked to, so both share the same header rules. The
 * instance methods serve as callbacks for Retrofit responses, Gson object construction and the
 * app's own factory interfaces. None of the static helpers read or change the static fields.
 */
package common;

import android.content.Context;
import android.view.MotionEvent;

import cache.FileCache;

import com.google.android.gms.internal.ads.aa0;
import com.google.android.gms.internal.ads.aq0;
import com.google.android.gms.internal.ads.cp1;
import com.google.android.gms.internal.ads.dj1;
import com.google.android.gms.internal.ads.dr0;
import com.google.android.gms.internal.ads.fq1;
import com.google.android.gms.internal.ads.hq;
import com.google.android.gms.internal.ads.ip0;
import com.google.android.gms.internal.ads.y41;
import com.google.android.gms.internal.ads.yo1;
import com.google.android.gms.internal.ads.zq1;
import com.google.android.gms.internal.measurement.u9_2;
import com.google.gson.internal.ObjectConstructor;
import com.elverel.stepupgujarat.R;

import factory.Product;
import factory.ProductFactory;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jobs.JobManager;
import jobs.ValueSupplier;

import json.JsonParser;

import keys.CacheKey;

import org.json.JSONException;
import org.json.JSONObject;

import result.Failure;

import writers.CacheWriter;

public final class AppHelper implements dr0, ObjectConstructor, retrofit2.Callback, ValueSupplier, ProductFactory, FileCache {

  public static boolean enabled = false;

  public static final AppHelper INSTANCE = new AppHelper();

  public static ServiceProvider provider;

  public static final y41 pool = new y41(1);

  /**
   * Entries are positional, so any lookup by index depends on this exact order.
   */
  public static final int[] recyclerViewAttrs = {
    android.R.attr.orientation,
          android.R.attr.clipToPadding,
          android.R.attr.descendantFocusability,
          R.attr.fastScrollEnabled,
          R.attr.fastScrollHorizontalThumbDrawable,
          R.attr.fastScrollHorizontalTrackDrawable,
          R.attr.fastScrollVerticalThumbDrawable,
          R.attr.fastScrollVerticalTrackDrawable,
          R.attr.layoutManager,
          R.attr.reverseLayout,
          R.attr.spanCount,
          R.attr.stackFromEnd
  };

  public static final AppHelper secondaryInstance = new AppHelper();

  /**
   * Loops because a single read may return fewer bytes than asked for. For example, with len 10,
   * reads of 4 and then 6 give 10. If the stream ends first, the loop stops and returns the
   * smaller count, so the caller must compare the result with len. Bytes always land from index 0
   * of b.
   */
  public static int readFully(InputStream inputStream, byte[] b, int len) throws IOException {
    if (inputStream == null) {
      throw null;
    }
    if (len < 0) {
      throw new IndexOutOfBoundsException("len is negative");
    }
    int total = 0;
    while (total < len) {
      int result = inputStream.read(b, 0 + total, len - total);
      if (result != -1) {
        total += result;
      } else {
        break;
      }
    }
    return total;
  }

  /**
   * Blocks the calling thread for up to 50,000 ms while waiting on the y queue of the new cp1. On
   * interruption it passes the exception to c with code 2009 and then carries on. It calls c with
   * 3004 on every path, and returns new fq1(null, 1, 1) instead of null when nothing arrived.
   */
  public static fq1 loadAd(Context context, int request, String sessionSignals,
                                   String appSettingsJson,
                                   yo1 builder) {
    cp1 state = new cp1(context, request,
        sessionSignals, appSettingsJson, builder);
    fq1 result = null;
    try {
      result = state.y.poll(50000L, TimeUnit.MILLISECONDS);
    } catch (InterruptedException ignored) {
      state.c(2009, state.B, ignored);
    }
    state.c(3004, state.B, null);
    if (result != null) {
      // This writes a static field of yo1, so it affects every builder and not only the one passed
      // in.
      yo1.e = result.x == 7 ? 3 : 2;
    }
    return result == null ? new fq1(null, 1, 1) : result;
  }

  /**
   * Needs 7 bytes: one type byte followed by the six letters of "vorbis". When isTrusted is true,
   * each mismatch returns false instead of throwing. Because the comparisons short-circuit, the
   * buffer is left after the first byte that differs, so its position after a failure varies.
   */
  public static boolean expectHeader(int id, dj1 buffer, boolean isTrusted) throws hq {
    if (buffer.c - buffer.b < 7) {
      if (!isTrusted) {
        throw hq.a("too short header: " + (buffer.c - buffer.b),
                null);
      } else {
        return false;
      }
    }
    if (buffer.n() != id) {
      if (!isTrusted) {
        String hex = Integer.toHexString(id);
        // For example, an id of 3 gives the message "expected header type 3".
        throw hq.a(hex.length() != 0 ? "expected header type ".concat(hex)
                        : new String("expected header type "),
                null);
      } else {
        return false;
      }
    }
    if (buffer.n() != 'v' || buffer.n() != 'o' || buffer.n() != 'r' ||
        buffer.n() != 'b' ||
        buffer.n() != 'i' || buffer.n() != 's') {
      if (!isTrusted) {
        throw hq.a("expected " +
                        "characters 'vorbis'", null);
      } else {
        return false;
      }
    }
    return true;
  }

  @Override
  public Object getValue() {
    List entries = JobManager.entries;
    return (int) u9_2.w.zza_2().f();
  }

  /**
   * Every bit of source must be set in the event's source, not just one of them. For example, a
   * mask with two bits fails if only one of them matches.
   */
  public static boolean isFromSource(MotionEvent event, int source) {
    return (event.getSource() & source) == source;
  }

  /**
   * Only a Failure is changed: its cause goes to ip0.e and that result is returned. Any other
   * value, including null, is returned unchanged.
   */
  public static final Object unwrap(Object valueOrFailure) {
    return valueOrFailure instanceof Failure ?
        ip0.e(((Failure) valueOrFailure).cause) : valueOrFailure;
  }

  /**
   * Inputs 0 to 8 map to the input plus one, and anything else maps to 0.
   */
  public static int mapCode(int jobInfoNetworkType) {
    switch (jobInfoNetworkType) {
      case 0:
        return 1;
      case 1:
        return 2;
      case 2:
        return 3;
      case 3:
        return 4;
      case 4:
        return 5;
      case 5:
        return 6;
      case 6:
        return 7;
      case 7:
        return 8;
      case 8:
        return 9;
    }
    return 0;
  }

  /**
   * Only 0, 1 and 1000 have mappings, each to the input plus one. Every other value gives 0.
   */
  public static int mapState(int jobInfoState) {
    switch (jobInfoState) {
      case 0:
        return 1;
      case 1:
        return 2;
      case 1000:
        return 1001;
    }
    return 0;
  }

  /**
   * Inputs 0 to 6 map to the input plus one, and anything else maps to 0.
   */
  public static int mapType(int jobInfoPriority) {
    switch (jobInfoPriority) {
      case 0:
        return 1;
      case 1:
        return 2;
      case 2:
        return 3;
      case 3:
        return 4;
      case 4:
        return 5;
      case 5:
        return 6;
      case 6:
        return 7;
    }
    return 0;
  }

  /**
   * Reads a vendor string, then a count, then that many length-prefixed strings, all decoded with
   * zq1.b, and finally an optional framing byte whose low bit must be set.
   */
  public static aa0 readComment(dj1 buffer, boolean hdr, boolean framing) throws hq {
    if (hdr) {
      expectHeader(3, buffer, false);
    }

    String vendor = buffer.y
        ((int) buffer.r(), zq1.b);

    long commentsLength = buffer.r();
    // Every comment needs at least a 4-byte length field. For example, 20 remaining bytes allow at
    // most 5 comments. Rejecting larger counts early stops a corrupt count from allocating a huge
    // array.
    if (commentsLength > (buffer.c - buffer.b) / 4) {
      throw hq.a("invalid comment count: " + commentsLength, null);
    }
    String[] userComments = new String[(int) commentsLength];
    for (int i = 0; i < commentsLength; i++) {
      userComments[i] = buffer.y
          ((int) buffer.r(), zq1.b);
    }

    if (framing && (buffer.n() & 0x01) == 0) {
      throw hq.a("framing bit expected to be set", null);
    }

    return new aa0(vendor, userComments);
  }

  @Override
  public File getFile(CacheKey key) {
    return null;
  }

  @Override
  public void write(CacheKey key, CacheWriter value) {
  }

  @Override
  public Product get() {
    return new Product();
  }

  /**
   * Throws ClassCastException unless the element is an aq0.
   */
  @Override
  public void h(Object element) {
    ((aq0) element).zza();
  }

  @Override
  public Object construct() {
    // Returns a fresh empty deque on each call, so constructed collections never share state.
    return new ArrayDeque();
  }

  @Override
  public void onFailure(retrofit2.Call call, Throwable t) {
    t.printStackTrace();
  }

  @Override
  public void onResponse(retrofit2.Call call, retrofit2.Response
      response) {
    if (response.isSuccessful()) {
      try {
        // Assumes the body is a String. Malformed JSON is only logged, and the callback returns
        // normally.
        JSONObject jsonObject = new JSONObject((String) response.body());
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }
}
