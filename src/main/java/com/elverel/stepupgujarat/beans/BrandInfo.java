/*
 * Carries a brand's name, address, token, other village, image path and registration number
 * between Android components as a Parcelable. Gson can fill it from JSON, or the six-argument
 * constructor can build it. writeToParcel and the Parcel constructor must handle the six strings
 * in the same order, or the values shift into the wrong fields on the receiving side.
 */
package com.elverel.stepupgujarat.beans;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public final class BrandInfo implements Parcelable {

    public final String getBranAdd() {
        return this.branAdd;
    }

    @SerializedName("brand_name")
    private String brandName;

    public final String getBrandName() {
        return this.brandName;
    }

    public final String getImagepath() {
        return this.imagepath;
    }

    public final String getOtherVillage() {
        return this.otherVillage;
    }

    @SerializedName("bran_add")
    private String branAdd;

    @SerializedName("token")
    private String token;

    public final String getToken() {
        return this.token;
    }

    @SerializedName("other_village")
    private String otherVillage;

    @SerializedName("imagepath")
    private String imagepath;

    public final String getRegiNo() {
        return this.regiNo;
    }

    @SerializedName("regi_no")
    private String regiNo;

    /**
     * Reads the strings in exactly the order writeToParcel wrote them: name, address, token, other
     * village, image path, registration number. Adding a field means inserting its read and write
     * at the same position in both methods.
     */
    public BrandInfo(Parcel in) {
        brandName = in.readString();
        branAdd = in.readString();
        token = in.readString();
        otherVillage = in.readString();
        imagepath = in.readString();
        regiNo = in.readString();
    }

    /**
     * The argument order matches the parcel order, so new BrandInfo(a, b, c, d, e, f) puts a in
     * brandName and f in regiNo.
     */
    public BrandInfo(String n, String add, String t, String oV, String path, String regNo) {
        this.brandName = n;
        this.branAdd = add;
        this.token = t;

        this.otherVillage = oV;
        this.imagepath = path;
        this.regiNo = regNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings are written with writeString, so a null field survives the round trip as null
     * instead of failing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brandName);
        dest.writeString(branAdd);
        dest.writeString(token);
        dest.writeString(otherVillage);
        dest.writeString(imagepath);
        dest.writeString(regiNo);
    }

    /**
     * Android uses this to rebuild instances from a Parcel, for example from Intent extras;
     * createFromParcel delegates to the Parcel constructor above.
     */
    public static final Creator<BrandInfo> CREATOR = new Creator() {

        public BrandInfo createFromParcel(Parcel in) {
            return new BrandInfo(in);
        }


        public BrandInfo[] newArray(int size) {
            return new BrandInfo[size];
        }
    };
}
