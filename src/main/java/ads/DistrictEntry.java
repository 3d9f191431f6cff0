package ads;

import java.io.Serializable;

/**
 * Serializable, so instances can be put into an Intent or a Bundle.
 */
public final class DistrictEntry implements Serializable {
    @mc.b_2("date")
    private String date;
    @mc.b_2("dis_name")
    private String districtName;
    @mc.b_2("dis_id")
    private String districtId;

}
