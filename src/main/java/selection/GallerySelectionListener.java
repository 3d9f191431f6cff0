package selection;

/** The screen hosting a multi-select media grid (ImageGalleryAdapter). */
public interface GallerySelectionListener {
    /** One item was checked (true) or unchecked (false). */
    void onItemSelectionChanged(boolean selected);

    /** Selection mode was entered (a long press) or left. */
    void setSelectionMode(boolean visible);
}
