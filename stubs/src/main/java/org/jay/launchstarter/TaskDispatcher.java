/*
 * Stand-in for launchstarter's TaskDispatcher (a start-up task runner that no registry serves): the
 * members the app's start calls. init keeps the application context for the tasks; start runs the
 * added tasks once each, in the order they were added, on the calling thread.
 */
package org.jay.launchstarter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TaskDispatcher {

    private static Context sContext;

    private final List<Task> mTasks = new ArrayList<>();

    private TaskDispatcher() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    static Context getContext() {
        return sContext;
    }

    public static TaskDispatcher createInstance() {
        if (sContext == null) {
            throw new IllegalStateException("TaskDispatcher.init(Context) must run first");
        }
        return new TaskDispatcher();
    }

    public TaskDispatcher addTask(Task task) {
        if (task != null) {
            mTasks.add(task);
        }
        return this;
    }

    /**
     * Runs every task inline, in adding order, whereas the library sorts tasks by dependency and
     * runs most on thread pools.
     */
    public void start() {
        List<Task> tasks = new ArrayList<>(mTasks);
        mTasks.clear();
        for (Task task : tasks) {
            task.mContext = sContext;
            task.run();
        }
    }
}
