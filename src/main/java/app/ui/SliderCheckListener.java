/*
 * Reacts to a BannerSliderAdapter row's display checkbox. It counts the banners currently shown,
 * then changes this banner's isDisplay flag and sends it to SliderListActivity.updateItem. Only
 * presses by the user change anything, and the flag of the only shown banner is never cleared.
 */
package app.ui;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.SliderListActivity;

import app.callbacks2.SliderListListener2;

public final class SliderCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final BannerSliderAdapter adapter;
    public final int position;
    public SliderCheckListener(BannerSliderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // selectedPosition is reused as a count of banners whose isDisplay is "1"; for flags 1, 0,
        // 1 it ends at 2.
        adapter.selectedPosition=0;
        for (int i=0;i<adapter.banners.size();i++){
            if(adapter.banners.get(i).getIsDisplay().equalsIgnoreCase("1")){
                adapter.selectedPosition = adapter.selectedPosition += 1;
            }
        }
        // A hidden banner can always be switched, as long as the change came from a press and not
        // from code setting the checkbox.
        if(adapter.banners.get(position).getIsDisplay().equalsIgnoreCase("0")){
            if(!compoundButton.isPressed()){
                return;
            }
            if (isChecked) {
                adapter.banners.get(position).setIsDisplay("1");
                SliderListActivity.updateItem(((SliderListListener2)adapter.listener).activity,adapter.banners.get(position).getGallaryImgId(),"1");
            }else if(!isChecked){
                adapter.banners.get(position).setIsDisplay("0");
                SliderListActivity.updateItem(((SliderListListener2)adapter.listener).activity,adapter.banners.get(position).getGallaryImgId(),"0");
            }
            return;
        }
        // This banner is shown and is the only shown one, so the change is refused with a toast.
        // For flags 1, 0, 0, a tap on the first row stops here. This check runs before the press
        // check.
        if (adapter.selectedPosition==1){
            Toast.makeText(adapter.context, "One Image must be selected...", Toast.LENGTH_SHORT).show();
            return;
        }
        if(!compoundButton.isPressed()){
            return;
        }
        if (isChecked) {
            adapter.banners.get(position).setIsDisplay("1");
            SliderListActivity.updateItem(((SliderListListener2)adapter.listener).activity,adapter.banners.get(position).getGallaryImgId(),"1");
        }else if(!isChecked) {
            adapter.banners.get(position).setIsDisplay("0");
            SliderListActivity.updateItem(((SliderListListener2)adapter.listener).activity,adapter.banners.get(position).getGallaryImgId(),"0");
        }
    }
}
