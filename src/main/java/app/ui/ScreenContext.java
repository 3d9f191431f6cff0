/*
 * Gives a screen an initially empty list of ImageTextItem rows and requires it to define how they
 * are shown.
 */
package app.ui;

import android.view.View;

import com.elverel.stepupgujarat.beans.ImageTextItem;

import java.util.ArrayList;

/** Owner of ProductListCallback: a screen that shows its ImageTextItem rows in a given layout. */
public abstract class ScreenContext {
    public final ArrayList<ImageTextItem> items = new ArrayList<>();

    public abstract void showItems(View layout);
}
