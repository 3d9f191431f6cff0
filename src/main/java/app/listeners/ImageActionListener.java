/*
 * Host callbacks for an image list. The checked and updated events both carry the id, image and
 * flag strings.
 */
package app.listeners;

/** Row events of an image list (PostProductAdapter): a removed row, a checked or an updated image. */
public interface ImageActionListener {
    void onRemoved(int position);

    void onItemChecked(boolean checked, String id, String image, String flag);

    void onItemUpdated(String id, String image, String flag);
}
