/*
 * Runs a TaskMethod's body against a connection's apiClient and settles a TaskSource, and gives
 * FeatureAwareTask the method's required features and auto-resolve flag. A StatusConverter turns
 * status failures into exceptions. registerCompletion records the task source in a
 * CompletionRegistry and listens for its completion.
 */
package api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import connection.ApiFeature;
import tasks.TaskSource;

public final class TaskResultApiCall<ResultT> extends FeatureAwareTask {
    public final TaskSource<ResultT> taskSource;
    public final TaskMethod<Object, ResultT> method;
    public final StatusConverter filter;

    public TaskResultApiCall(int arg, TaskMethod<Object, ResultT> method, TaskSource<ResultT> taskSource, StatusConverter filter) {
        super(arg);
        this.taskSource = taskSource;
        this.method = method;
        this.filter = filter;
        // The constructor rejects only arg 2 combined with an auto-resolving method. For example,
        // arg 2 with autoResolve false returns normally, and any other arg returns whatever
        // autoResolve is.
        if (arg == 2) {
            if (!method.autoResolve) {
                return;
            }
        } else {
            return;
        }
        throw new IllegalArgumentException(
                "Best-effort write calls cannot pass methods that should auto-resolve missing features.");
    }

    @Override
    public final void failWithException(RuntimeException exception) {
        taskSource.setException(exception);
    }

    @Override
    public final void failWithStatus(Status status) {
        Exception exception = filter.toException(status);
        taskSource.setException(exception);
    }

    @Override
    public final void registerCompletion(CompletionRegistry callbacks, boolean release) {
        callbacks.pendingTasks.put(taskSource, Boolean.valueOf(release));
        taskSource.task.addCompletionListener(new TaskCompletionListener(callbacks, taskSource));
    }

    @Override
    public final ApiFeature[] getRequiredFeatures(ApiConnection<?> connection) {
        return method.features;
    }

    @Override
    public final boolean shouldAutoResolve(ApiConnection<?> connection) {
        return this.method.autoResolve;
    }

    @Override
    public final void runTask(ApiConnection<?> connection) throws DeadObjectException {
        try {
            // runTask assumes method is a DelegatingTaskMethod. Any other TaskMethod throws
            // ClassCastException, which the RuntimeException handler sets on the task source.
            DelegatingTaskMethod miscMethod = (DelegatingTaskMethod) method;
            miscMethod.spec.body.invoke(connection.apiClient, taskSource);
        } catch (DeadObjectException ignore) {
            throw ignore;
        } catch (RuntimeException e) {
            taskSource.setException(e);
        } catch (RemoteException e2) {
            failWithStatus(ApiTask.toStatus(e2));
        }
    }
}
