/*
 * Wraps one string so it can be passed in a Parcel; the Parcel constructor reads exactly what
 * writeToParcel writes.
 */
package gallery;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableString implements Parcelable {
	public String value;

	public ParcelableString(Parcel in) {
		value = in.readString();
	}

	public ParcelableString() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.value);
	}

	/**
	 * Android locates this static CREATOR by name to unparcel instances and arrays.
	 */
	public static final Creator<ParcelableString> CREATOR = new Creator<ParcelableString>() {
		@Override
		public ParcelableString createFromParcel(Parcel in) {
			return new ParcelableString(in);
		}

		@Override
		public ParcelableString[] newArray(int size) {
			return new ParcelableString[size];
		}
	};
}
