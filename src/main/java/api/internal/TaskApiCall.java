/*
 * Abstract task that runs subclass work through doExecute and settles a TaskSource with an
 * exception on failure. This class itself only sets exceptions, so any successful result must come
 * from doExecute. Remote errors go through ApiTask.toStatus and are wrapped in a StatusException.
 * RuntimeExceptions are set directly.
 */
package api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import api.StatusException;
import tasks.TaskSource;

public abstract class TaskApiCall<T> extends FeatureAwareTask {
    public final TaskSource<T> taskSource;

    public TaskApiCall(TaskSource taskSource) {
        super(4);
        this.taskSource = taskSource;
    }

    /**
     * Performs the call-specific work for this {@code TaskApiCall}.
     *
     * @param client The connection the call runs on.
     */
    public abstract void doExecute(ApiConnection<?> client) throws RemoteException;

    @Override
    public final void failWithException(RuntimeException exception) {
        taskSource.setException(exception);
    }

    @Override
    public final void failWithStatus(Status status) {
        taskSource.setException(new StatusException(status));
    }

    @Override
    public final void runTask(ApiConnection<?> client) throws DeadObjectException {
        try {
            doExecute(client);
        } catch (DeadObjectException e) {
            failWithStatus(ApiTask.toStatus(e));
            throw e;
        } catch (RemoteException e) {
            failWithStatus(ApiTask.toStatus(e));
        } catch (RuntimeException e) {
            taskSource.setException(e);
        }
    }
}
