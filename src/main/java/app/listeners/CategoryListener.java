/*
 * A single listener that passes a category's id and name to its host.
 */
package app.listeners;

/** A tapped row of the positive category list: its category id and name. */
public interface CategoryListener {
    void onCategoryClick(String categoryId, String name);
}
