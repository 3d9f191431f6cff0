/*
 * Callbacks for actions on a job, all with empty default bodies, so an implementer overrides only
 * the ones its screen raises and every other call does nothing.
 */
package listeners;

/**
 * Job actions. The list screen (JobListingCallback3) hides a job and opens the notify dialogs; the
 * pager (ZoomJobActivity) notifies, updates and removes. Each side implements only its own set.
 */
public interface JobListingListener {
    default void hideJob(String jobId) {
    }

    default void hideDistrictJob(String jobId, String distId) {
    }

    default void onJobPosted(String jobId, String post) {
    }

    default void onJobPostedInCity(String jobId, String post) {
    }

    default void onNotifyAll(String jobId, String post) {
    }

    default void onNotifyCity(String jobId, String post) {
    }

    /**
     * The city comes first here, unlike the other methods, which take the job id first.
     */
    default void onUpdateJob(String city, String jobId) {
    }

    default void onRemoveJob(String jobId) {
    }
}
