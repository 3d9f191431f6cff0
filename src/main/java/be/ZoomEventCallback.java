package be;

/**
 * Marker for the event pager's listener (ZoomEventListener), held by BrandImagePagerAdapter.
 */
public interface ZoomEventCallback {
}
