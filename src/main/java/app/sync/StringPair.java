/*
 * Immutable pair of strings that can travel in a Parcel. writeToParcel writes first and then
 * second, and the Parcel constructor reads them back in that same order, so the two must stay
 * matched.
 */
package app.sync;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * StringPair
 *
 * <p>A Parcelable holding a pair of Strings.</p>
 */

public final class StringPair implements Parcelable {

    /**
     * Required by Parcelable. It rebuilds a pair through the Parcel constructor and creates arrays
     * on request.
     */
    public static final Creator<StringPair> CREATOR = new Creator<StringPair>() {
        @Override
        public StringPair createFromParcel(Parcel source) {
            return new StringPair(source);
        }

        @Override
        public StringPair[] newArray(int size) {
            return new StringPair[size];
        }
    };

    public final String first, second;

    public StringPair() {
        throw null;
    }

    /**
     * The reads must follow the write order in writeToParcel, or the two values swap.
     */
    public StringPair(Parcel parcel) {
        first = parcel.readString();
        second = parcel.readString();
    }

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(first);
        dest.writeString(second);
    }
}
