/*
 * Adapts a Handler to Executor: each command is posted to the handler's queue and runs on its
 * looper thread.
 */
package api.internal;

import android.os.Handler;

import java.util.concurrent.Executor;

import executor.ExecutorHandler;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(ExecutorHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable command) {
        handler.post(command);
    }
}
