/*
 * Plain holder for one media entry: its id string and its path.
 */
package gallery;

public final class MediaItem {
	public String id;
	public String path;
}
