/*
 * Holds one advert's details and its gallery, built either by Gson or by callers through the
 * positional constructors. The twelve-argument constructor delegates to the eleven-argument one
 * and then adds endDate, so the two differ only in that field. Only isDisplay and imageTexts have
 * setters; everything else is fixed once built.
 */
package com.elverel.stepupgujarat.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One sponsor advert (an element of a sponsor list; its gallery is the nested spons_adsv array).
 * Callers build it from the JSON fields through the constructors. email, emailFlag, name and phone
 * are not among those fields and stay "" unless the object comes from Gson.
 */
public final class Sponsor {

    @SerializedName("adve_id")
    private String adveId;
    @SerializedName("title")
    private String title;
    @SerializedName("text")
    private String description;
    @SerializedName("dist_id")
    private String distId;
    @SerializedName("type")
    private String type;
    @SerializedName("logo")
    private String logo;
    @SerializedName("image")
    private String image;
    @SerializedName("is_display")
    private String isDisplay;
    @SerializedName("link")
    private String link;
    @SerializedName("youtub_link")
    private String youtubeLink;
    @SerializedName("end_date")
    private String endDate;
    @SerializedName("date")
    private String date;
    /**
     * These initializers run because a no-argument constructor exists, which Gson calls, so a key
     * absent from the JSON leaves "" rather than null; keys that are present overwrite them.
     */
    @SerializedName("email_id")
    private String email = "";
    @SerializedName("email_flag")
    private String emailFlag = "";
    @SerializedName("name")
    private String name = "";
    @SerializedName("otp_number")
    private String phone = "";
    /**
     * Starts as an empty list so a sponsor built without a gallery still returns a list; Gson
     * replaces it when spons_adsv is present.
     */
    @SerializedName("spons_adsv")
    private ArrayList<ImageText> imageTexts = new ArrayList<>();

    public Sponsor() {
    }

    public Sponsor(String adveId, String title, String description, String distId, String type, String logo, String image,
                   String isDisplay, String link, String youtubeLink, String endDate, String date) {
        // The eleven-argument constructor leaves endDate null; it is set here afterwards, and it
        // is the only value this overload adds.
        this(adveId, title, description, distId, type, logo, image, isDisplay, link, youtubeLink, date);
        this.endDate = endDate;
    }

    /**
     * Arguments are stored purely by position: two adjacent string arguments swapped by a caller
     * still compile and land in the wrong fields.
     */
    public Sponsor(String adveId, String title, String description, String distId, String type, String logo, String image,
                   String isDisplay, String link, String youtubeLink, String date) {
        this.adveId = adveId;
        this.title = title;
        this.description = description;
        this.distId = distId;
        this.type = type;
        this.logo = logo;
        this.image = image;
        this.isDisplay = isDisplay;
        this.link = link;
        this.youtubeLink = youtubeLink;
        this.date = date;
    }

    public final String getAdveId() {
        return this.adveId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    /** "0" means all districts. */
    public final String getDistId() {
        return this.distId;
    }

    /** "1" YouTube video, "2" one image, "3" image gallery. */
    public final String getType() {
        return this.type;
    }

    public final String getLogo() {
        return this.logo;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getIsDisplay() {
        return this.isDisplay;
    }

    public final void setIsDisplay(String isDisplay) {
        this.isDisplay = isDisplay;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getYoutubeLink() {
        return this.youtubeLink;
    }

    public final String getEndDate() {
        return this.endDate;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getEmailFlag() {
        return this.emailFlag;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhone() {
        return this.phone;
    }

    /**
     * Returns the live list, not a copy, so callers that add or remove entries change this
     * sponsor's gallery.
     */
    public final ArrayList<ImageText> getImageTexts() {
        return this.imageTexts;
    }

    /**
     * Stores the reference passed in; later changes to that list show up here.
     */
    public final void setImageTexts(ArrayList<ImageText> imageTexts) {
        this.imageTexts = imageTexts;
    }
}
