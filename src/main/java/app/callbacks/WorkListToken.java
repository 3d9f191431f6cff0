/*
 * Keeps List<JobPosting> as a generic supertype for reflection, for Gson deserialisation.
 */
package app.callbacks;

import java.util.List;

import app.reflect.TypeTokenBase;
import com.elverel.stepupgujarat.beans.JobPosting;

public final class WorkListToken extends TypeTokenBase<List<JobPosting>> {
}
