/*
 * Contract for a page indicator: toggle animation and set the marked position.
 */
package carousel.ui;

public interface PageIndicator {
    void setAnimated(boolean animated);

    void setCurrentPosition(int position);
}
