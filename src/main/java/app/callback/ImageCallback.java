/*
 * Splits image row actions into an edit, which carries three strings, and a removal, which carries
 * only a position.
 */
package app.callback;

/**
 * Row actions of MultipleImageAdapter: an editable adapter reports the tapped image (its display
 * flag, id and address), any other reports the position of a removed image.
 */
public interface ImageCallback {
    void onEditImage(String isDisplay, String imgTextId, String img);

    void onRemoveImage(int position);
}
