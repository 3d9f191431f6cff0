/*
 * Holds one book's id, name, cover image, PDF link, OTP number, category, display flag and
 * bookmark value. Gson can parse it from JSON, or a caller can build it through the constructors
 * and setters.
 */
package com.elverel.stepupgujarat.beans;

import com.google.gson.annotations.SerializedName;

/**
 * A book of the book corner (book_corner; also a row of the local Book table). bookmark is
 * the table's is_bookmark value.
 */
public final class BookItem {

    @SerializedName("book_id")
    private String bookId;
    @SerializedName("book_name")
    private String bookName;
    @SerializedName("image")
    private String image;
    @SerializedName("pdf_link")
    private String pdfLink;
    @SerializedName("otp_number")
    private String otpNumber;
    @SerializedName("bok_cat_id")
    private String bookCatId;
    @SerializedName("is_display")
    private String isDisplay;
    /**
     * Has no SerializedName, so Gson uses the field name bookmark as its key.
     */
    public String bookmark;

    /**
     * Empty constructor for callers that fill the fields through setters.
     */
    public BookItem() {
    }

    /**
     * Leaves bookCatId and isDisplay null until their setters are called.
     */
    public BookItem(String bookId, String bookName, String image, String pdfLink, String bookmark, String otpNumber) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.image = image;
        this.pdfLink = pdfLink;
        this.bookmark = bookmark;
        this.otpNumber = otpNumber;
    }

    public final String getBookId() {
        return this.bookId;
    }

    public final String getBookName() {
        return this.bookName;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getPdfLink() {
        return this.pdfLink;
    }

    public final String getOtpNumber() {
        return this.otpNumber;
    }

    public final String getBookCatId() {
        return this.bookCatId;
    }

    public final void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public final void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setPdfLink(String pdfLink) {
        this.pdfLink = pdfLink;
    }

    public final void setOtpNumber(String otpNumber) {
        this.otpNumber = otpNumber;
    }

    public final void setBookCatId(String bookCatId) {
        this.bookCatId = bookCatId;
    }

    /**
     * Named setDisplay while the getter is getIsDisplay; both use isDisplay, whose JSON key is
     * is_display.
     */
    public final void setDisplay(String isDisplay) {
        this.isDisplay = isDisplay;
    }

    public final String getIsDisplay() {
        return this.isDisplay;
    }
}
