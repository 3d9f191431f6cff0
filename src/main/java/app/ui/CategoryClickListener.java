/*
 * Handles a tap on a category card: it clears the positive-notification flag, hides this row's
 * marker, and passes the category id and name at the captured position to the adapter's
 * CategoryListener.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.elverel.stepupgujarat.beans.CategoryBean;

import java.util.ArrayList;

public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final CategoryAdapter.CategoryViewHolder holder;
    public final int position;

    public CategoryClickListener(CategoryAdapter categoryAdapter, CategoryAdapter.CategoryViewHolder categoryViewHolder, int i) {
        this.adapter = categoryAdapter;
        this.holder = categoryViewHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        CategoryAdapter categoryAdapter = this.adapter;
        Context applicationContext = categoryAdapter.context.getApplicationContext();
        // Clearing the flag before reporting the tap makes later CategoryAdapter binds skip the
        // badge countdown and the marker check.
        categoryAdapter.helper.setNotiPositive(applicationContext, false);
        CategoryAdapter.CategoryViewHolder categoryViewHolder = this.holder;
        categoryViewHolder.notiImage.setVisibility(View.GONE);
        ArrayList<CategoryBean> arrayList = categoryAdapter.items;
        int i = this.position;
        String categoryId = arrayList.get(i).getCategoryId();
        String name = arrayList.get(i).getName();
        categoryAdapter.listener.onCategoryClick(categoryId, name);
    }
}
