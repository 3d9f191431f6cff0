/*
 * A single callback that receives the id of the feedback to delete.
 */
package app.listeners;

/**
 * The owner's delete confirmation on a testimonial row; the argument is the feedback id.
 */
public interface TestimonialListener {
    void onItemSelected(String feedbackId);
}
