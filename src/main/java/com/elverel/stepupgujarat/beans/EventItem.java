/*
 * Describes an event (village name, image, video link, WhatsApp number, contact number, district,
 * end date, display flag). Gson parses it from JSON, and it travels between screens as a
 * Parcelable. districtName is filled separately through setDistrictName, because the nine-argument
 * constructor does not set it. The Parcel constructor and writeToParcel must keep the same
 * ten-field order.
 */
package com.elverel.stepupgujarat.beans;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public final class EventItem implements Parcelable {

    /**
     * Starts as "" so events built by the no-arg or nine-argument constructor have a non-null name
     * until setDistrictName runs. Gson uses the no-arg constructor here, so the default also holds
     * when the JSON lacks district_name.
     */
    @SerializedName("district_name")
    private String districtName = "";

    @SerializedName("eve_id")
    private String eveId;

    @SerializedName("dist_id")
    private String distId;

    @SerializedName("event_nam_vill")
    private String eventNamVill;

    @SerializedName("image")
    private String image;

    @SerializedName("video_link")
    private String videoLink;

    @SerializedName("whatsapp_no")
    private String whatsappNo;

    @SerializedName("otp_number")
    private String otpNumber;

    @SerializedName("end_date")
    private String endDate;

    @SerializedName("is_display")
    private String isDisplay;

    /**
     * Reads in the exact order writeToParcel writes: id, district id, district name, village name,
     * image, video, WhatsApp, contact number, end date, display flag. A mismatch would silently
     * move values between fields.
     */
    public EventItem(Parcel in) {
        eveId = in.readString();
        distId = in.readString();
        districtName = in.readString();
        eventNamVill = in.readString();
        image = in.readString();
        videoLink = in.readString();
        whatsappNo = in.readString();
        otpNumber = in.readString();
        endDate = in.readString();
        isDisplay = in.readString();
    }

    public EventItem() {
    }

    /**
     * The parameter order is not the field order; for example distId is the seventh argument and
     * endDate the eighth. districtName is untouched and keeps its "" default.
     */
    public EventItem(String eveId, String eventNamVill, String image, String videoLink, String whatsappNo, String otpNumber, String distId, String endDate, String isDisplay) {
        this.eveId = eveId;
        this.eventNamVill = eventNamVill;
        this.image = image;
        this.videoLink = videoLink;
        this.whatsappNo = whatsappNo;
        this.otpNumber = otpNumber;
        this.distId = distId;
        this.endDate = endDate;

        this.isDisplay = isDisplay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any new field has to be written here and read back at the same position in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eveId);
        dest.writeString(distId);
        dest.writeString(districtName);
        dest.writeString(eventNamVill);
        dest.writeString(image);
        dest.writeString(videoLink);
        dest.writeString(whatsappNo);
        dest.writeString(otpNumber);
        dest.writeString(endDate);
        dest.writeString(isDisplay);
    }

    public final String getDistId() {
        return distId;
    }

    public final void setDistId(String distId) {
        this.distId = distId;
    }

    public final String getEndDate() {
        return this.endDate;
    }

    public final String getEveId() {
        return this.eveId;
    }

    public final String getEventNamVill() {
        return this.eventNamVill;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getVideoLink() {
        return this.videoLink;
    }

    public final String getWhatsappNo() {
        return this.whatsappNo;
    }

    public final String getIsDisplay() {
        return this.isDisplay;
    }

    public final String getOtpNumber() {
        return this.otpNumber;
    }

    /**
     * Used by Android to rebuild events from Intent extras or saved state; it delegates to the
     * Parcel constructor.
     */
    public static final Creator<EventItem> CREATOR = new Creator() {

        public EventItem createFromParcel(Parcel in) {
            return new EventItem(in);
        }


        public EventItem[] newArray(int size) {
            return new EventItem[size];
        }
    };

    public final String getDistrictName() {
        return districtName;
    }

    /**
     * Lets callers attach a display name after parsing, for example by looking up distId in a
     * district list.
     */
    public final void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

}
