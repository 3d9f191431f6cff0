/*
 * Models a job posting with company, post, qualification, experience, salary, skills, contact
 * details, district and display flag. Gson parses it from JSON, and it moves between screens as a
 * Parcelable. The Parcel constructor and writeToParcel share a fixed twenty-field order that must
 * stay aligned. districtName is filled afterwards through setDistrictName, while the long
 * constructor sets neither district field.
 */
package com.elverel.stepupgujarat.beans;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public final class JobPosting implements Parcelable {

    /**
     * Mapped from the JSON key "distric_name" as spelled. Starts as "", so the name is non-null
     * until a setter or the JSON supplies one.
     */
    @SerializedName("distric_name")
    private String districtName = "";

    @SerializedName("compny_name")
    private String companyName;

    @SerializedName("experience")
    private String experience;

    public final String getCompanyName() {
        return this.companyName;
    }

    public final String getExperience() {
        return this.experience;
    }


    public final String getEmail() {
        return this.email;
    }


    @SerializedName("email")
    private String email;


    /**
     * Defaults to "". The no-arg constructor lets Gson keep this default when the key is absent,
     * but an explicit JSON null still overwrites it.
     */
    @SerializedName("whatsapp_no")
    private String whatsappNo = "";

    @SerializedName("dist_id")
    private String distId;

    /**
     * Mapped from the key "distric", separate from dist_id and distric_name. Neither the long
     * constructor nor any setter fills it, so only JSON or a Parcel sets it.
     */
    @SerializedName("distric")
    private String district;

    @SerializedName("job_id")
    private String jobId;

    @SerializedName("post")
    private String post;

    @SerializedName("qualification")
    private String qualification;

    public final String getWhatsappNo() {
        return this.whatsappNo;
    }

    @SerializedName("salary")
    private String salary;

    @SerializedName("skill_required")
    private String skillRequired;

    @SerializedName("note")
    private String note;

    @SerializedName("image")
    private String image;

    @SerializedName("place")
    private String place;

    @SerializedName("otp_number")
    private String otpNumber;

    public final String getOtpNumber() {
        return this.otpNumber;
    }

    @SerializedName("phone")
    private String phone;

    @SerializedName("web_link")
    private String webLink;

    @SerializedName("date")
    private String date;

    @SerializedName("is_display")
    private String isDisplay;

    /**
     * Reads in the order writeToParcel writes: company, district id, district name, district, job
     * id, post, qualification, experience, salary, skills, note, image, place, contact number,
     * phone, web link, email, WhatsApp, date, display. One read out of step shifts every later
     * field.
     */
    public JobPosting(Parcel in) {
        companyName = in.readString();
        distId = in.readString();
        districtName = in.readString();
        district = in.readString();
        jobId = in.readString();
        post = in.readString();
        qualification = in.readString();
        experience = in.readString();
        salary = in.readString();
        skillRequired = in.readString();
        note = in.readString();
        image = in.readString();
        place = in.readString();
        otpNumber = in.readString();
        phone = in.readString();
        webLink = in.readString();
        email = in.readString();
        whatsappNo = in.readString();
        date = in.readString();
        isDisplay = in.readString();
    }

    public JobPosting() {
    }

    /**
     * The argument order differs from both the field order and the parcel order. For example phone
     * is the tenth argument and companyName the thirteenth, so callers must match by position
     * carefully. district and districtName are not set here.
     */
    public JobPosting(String jobId, String post, String experience, String place, String qualification, String skillRequired, String
            salary, String note, String webLink, String phone, String otpNumber, String email, String companyName, String whatsappNo, String
                              image, String date, String distId, String isDisplay) {
        this.companyName = companyName;
        this.jobId = jobId;
        this.post = post;
        this.qualification = qualification;
        this.experience = experience;
        this.salary = salary;
        this.skillRequired = skillRequired;
        this.note = note;
        this.image = image;
        this.place = place;
        this.otpNumber = otpNumber;
        this.phone = phone;
        this.webLink = webLink;
        this.email = email;
        this.whatsappNo = whatsappNo;
        this.date = date;
        this.distId = distId;
        this.isDisplay = isDisplay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any new field must be written here and read back at the same position in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(companyName);
        dest.writeString(distId);
        dest.writeString(districtName);
        dest.writeString(district);
        dest.writeString(jobId);
        dest.writeString(post);
        dest.writeString(qualification);
        dest.writeString(experience);
        dest.writeString(salary);
        dest.writeString(skillRequired);
        dest.writeString(note);
        dest.writeString(image);
        dest.writeString(place);
        dest.writeString(otpNumber);
        dest.writeString(phone);
        dest.writeString(webLink);
        dest.writeString(email);
        dest.writeString(whatsappNo);
        dest.writeString(date);
        dest.writeString(isDisplay);
    }

    public final String getIsDisplay() {
        return this.isDisplay;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getSalary() {
        return this.salary;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getJobId() {
        return this.jobId;
    }

    public final String getNote() {
        return this.note;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getPlace() {
        return this.place;
    }

    public final String getPost() {
        return this.post;
    }

    public final String getQualification() {
        return this.qualification;
    }

    public final String getSkillRequired() {
        return this.skillRequired;
    }

    public final String getWebLink() {
        return this.webLink;
    }

    /**
     * Android calls this to rebuild postings from Intent extras; it delegates to the Parcel
     * constructor.
     */
    public static final Creator<JobPosting> CREATOR = new Creator() {

        public JobPosting createFromParcel(Parcel in) {
            return new JobPosting(in);
        }


        public JobPosting[] newArray(int size) {
            return new JobPosting[size];
        }
    };

    public final String getDistId() {
        return this.distId;
    }

    public final void setDistId(String str) {
        this.distId = str;
    }

    public final String getDistrictName() {
        return this.districtName;
    }

    /**
     * Lets callers attach a readable district name after parsing, separately from the "distric"
     * value.
     */
    public final void setDistrictName(String str) {
        this.districtName = str;
    }

}
