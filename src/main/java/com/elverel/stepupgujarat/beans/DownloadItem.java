/*
 * Holds one downloadable file as Gson parses it from the keys named on each field. Every value
 * stays a string, including flag, editable and status, so callers compare them as text such as "0"
 * or "1".
 */
package com.elverel.stepupgujarat.beans;

import com.google.gson.annotations.SerializedName;

/**
 * A downloadable file of a brand page. The code names only down_file_id; the other keys follow
 * the edit screen's extras.
 */
public final class DownloadItem {

    @SerializedName("down_file_id")
    private String fileId;
    @SerializedName("download_file_name")
    private String fileName;
    @SerializedName("download_file")
    private String fileLink;
    @SerializedName("flag")
    private String flag;
    @SerializedName("editable")
    private String editable;

    public final String getFileId() {
        return this.fileId;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final String getFileLink() {
        return this.fileLink;
    }

    public final String getFlag() {
        return this.flag;
    }

    public final String getEditable() {
        return this.editable;
    }

    /**
     * status and url sit below the getters but Gson maps them the same way as the fields above.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("url")
    private String url;

    /** "0" marks the default files of the brand's keyword, "1" the brand's own. */
    public final String getStatus() {
        return this.status;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * setFlag is the only setter, so flag is the one value that can change after parsing.
     */
    public final void setFlag(String flag) {
        this.flag = flag;
    }
}
