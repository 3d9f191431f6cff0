/*
 * Holds one menu entry as six strings and is carried between Android components as a Parcelable.
 * The strings are filled either by Gson from JSON, using the @SerializedName keys, or by the
 * constructor. RegistrationCallback reads getType to pick which section request to start and
 * passes the other fields on to it.
 */
package app.sync;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class MenuItem2 implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;
    @SerializedName("reg_no")
    private String regNo;
    @SerializedName("text")
    private String text;
    @SerializedName("district")
    private String district;
    @SerializedName("district_name")
    private String districtName;

    public MenuItem2(String id, String type, String regNo, String text, String district, String districtName) {
        this.id = id;
        this.type = type;
        this.regNo = regNo;
        this.text = text;
        this.district = district;
        this.districtName = districtName;
    }

    /**
     * Reads the strings in the same order writeToParcel writes them; changing one order without
     * the other shifts values into the wrong fields.
     */
    public MenuItem2(Parcel in) {
        id = in.readString();
        type = in.readString();
        regNo = in.readString();
        text = in.readString();
        district = in.readString();
        districtName = in.readString();
    }

    /**
     * Android needs this static CREATOR to rebuild MenuItem2 objects and arrays from a Parcel.
     */
    public static final Creator<MenuItem2> CREATOR = new Creator<MenuItem2>() {
        @Override
        public MenuItem2 createFromParcel(Parcel in) {
            return new MenuItem2(in);
        }

        @Override
        public MenuItem2[] newArray(int size) {
            return new MenuItem2[size];
        }
    };

    public String getDistrict() {
        return district;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getId() {
        return id;
    }

    public String getRegNo() {
        return regNo;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(regNo);
        dest.writeString(text);
        dest.writeString(district);
        dest.writeString(districtName);
    }
}
