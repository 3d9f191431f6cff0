/*
 * Handles a click whose action is picked by a type code fixed at construction. Type 0 opens
 * PromoteDetailPageActivity and fills its extras from the brand, district and location values that
 * HomeFragment keeps in static fields. Every other type opens AddEmergencyContactActivity through
 * the fragment's speechLauncher.
 */
package ads;

import app.feed.HomeFragment;
import android.content.Intent;
import android.view.View;

import com.elverel.stepupgujarat.activity.AddEmergencyContactActivity;
import com.elverel.stepupgujarat.activity.PromoteDetailPageActivity;

public final class DetailNavClickListener implements View.OnClickListener {
    public final int type;
    public final HomeFragment fragment;

    public DetailNavClickListener(HomeFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int i = type;
        HomeFragment homeFragment = fragment;
        switch (i) {
            // Case 0 copies values that HomeFragment holds in static fields into the extras, so
            // those statics must already be filled when the button is tapped.
            case 0:
                View view = HomeFragment.rootView;
                homeFragment.getClass();
                Intent intent = new Intent(HomeFragment.activity, PromoteDetailPageActivity.class);
                intent.putExtra("prm_img_id", HomeFragment.sliderImageId);
                intent.putExtra("dis_name", HomeFragment.districtEnglishName);
                intent.putExtra("brand_image", HomeFragment.homeSliderImage);
                int i2 = PromoteDetailPageActivity.MODE_NONE;
                intent.putExtra("fromWhere", 2);
                intent.putExtra("dist_id_brand", HomeFragment.districtId);
                intent.putExtra("brand_id", HomeFragment.brandId);
                intent.putExtra("brand_name", HomeFragment.brandName);
                intent.putExtra("brand_cate", HomeFragment.subCategoryId);
                intent.putExtra("brand_cate_name", HomeFragment.subCategoryName);
                intent.putExtra("regi_no", HomeFragment.registrationNumber);
                intent.putExtra("city_village_id", HomeFragment.cityVillageId);
                intent.putExtra("bran_add", HomeFragment.brandAddress);
                homeFragment.startActivity(intent);
                return;
            // Any type other than 0 lands here: the emergency-contact screen is opened through
            // speechLauncher rather than startActivity, with FROMMAIN set to true.
            default:
                view = HomeFragment.rootView;
                homeFragment.getClass();
                homeFragment.speechLauncher.launch(new Intent(HomeFragment.activity, AddEmergencyContactActivity.class).putExtra("FROMMAIN", true));
        }
    }
}
