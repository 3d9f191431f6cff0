/*
 * Parcelable form of a sub-category (id, name, category id, image, top-list marker, display flag),
 * so it can be passed between screens after Gson parses it. writeToParcel and the Parcel
 * constructor share one six-field order.
 */
package com.elverel.stepupgujarat.beans;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public final class SubCategoryParcel implements Parcelable {

    public final String getImage() {
        return this.image;
    }

    @SerializedName("sub_cate_id")
    private String subCateId;

    public final String getSubCateId() {
        return this.subCateId;
    }

    @SerializedName("sub_cate_name")
    private String subCateName;

    public final String getSubCateName() {
        return this.subCateName;
    }

    @SerializedName("cate_id")
    private String cateId;

    @SerializedName("image")
    private String image;

    @SerializedName("top_list")
    private String topList;

    @SerializedName("is_display")
    private String isDisplay;

    /**
     * The read order must mirror writeToParcel: sub-category id, name, category id, image, top
     * list, display.
     */
    public SubCategoryParcel(Parcel in) {
        subCateId = in.readString();
        subCateName = in.readString();
        cateId = in.readString();
        image = in.readString();
        topList = in.readString();
        isDisplay = in.readString();
    }


    public SubCategoryParcel() {
    }

    /**
     * topList is not a parameter and stays null for instances built here; it is still written to
     * and read from the Parcel as null.
     */
    public SubCategoryParcel(String subCateId, String subCateName, String cateId, String image, String isDisplay) {
        this.subCateId = subCateId;
        this.subCateName = subCateName;
        this.cateId = cateId;
        this.image = image;

        this.isDisplay = isDisplay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added here must be read back at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subCateId);
        dest.writeString(subCateName);
        dest.writeString(cateId);
        dest.writeString(image);
        dest.writeString(topList);
        dest.writeString(isDisplay);
    }

    /**
     * Android uses this to recreate instances from a Parcel; it delegates to the Parcel
     * constructor.
     */
    public static final Creator<SubCategoryParcel> CREATOR = new Creator() {

        public SubCategoryParcel createFromParcel(Parcel in) {
            return new SubCategoryParcel(in);
        }


        public SubCategoryParcel[] newArray(int size) {
            return new SubCategoryParcel[size];
        }
    };
}
