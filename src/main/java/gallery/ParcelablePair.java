/*
 * Two strings that travel through a Parcel, written and read back in the same order, first then
 * second.
 */
package gallery;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelablePair implements Parcelable {
	public String first;
	public String second;

	public ParcelablePair(Parcel in) {
		first = in.readString();
		second = in.readString();
	}

	public ParcelablePair() {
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

	/**
	 * Android looks up this static CREATOR field to rebuild instances and arrays from a Parcel.
	 */
	public static final Creator<ParcelablePair> CREATOR = new Creator<ParcelablePair>() {
		@Override
		public ParcelablePair createFromParcel(Parcel in) {
			return new ParcelablePair(in);
		}

		@Override
		public ParcelablePair[] newArray(int size) {
			return new ParcelablePair[size];
		}
	};
}
