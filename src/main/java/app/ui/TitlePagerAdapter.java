package app.ui;

import androidx.fragment.app.e0_2;
import androidx.fragment.app.x_2;

import java.util.ArrayList;
import java.util.List;

public final class TitlePagerAdapter extends e0_2 {

    public final List<String> titles;

    /**
     * The titles list is kept by reference, not copied.
     */
    public TitlePagerAdapter(x_2 fragmentManager, ArrayList<String> titles) {
        super(fragmentManager);
        this.titles = titles;
    }

    @Override
    public int c() {
        // The count follows the titles list, including any changes made to it later.
        return titles.size();
    }

}
