/*
 * Gson-mapped, Serializable district record: the JSON keys date, dis_name and dis_id fill three
 * private string fields.
 */
package ads;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

public final class DistrictEntry implements Serializable {
    @SerializedName("date")
    private String date;
    @SerializedName("dis_name")
    private String districtName;
    @SerializedName("dis_id")
    private String districtId;

}
