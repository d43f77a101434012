/*
 * Stand-in for launchstarter's Task (see TaskDispatcher): a start-up job whose run() the dispatcher
 * calls once, with mContext set to the application context.
 */
package org.jay.launchstarter;

import android.content.Context;

public abstract class Task implements Runnable {

    protected Context mContext = TaskDispatcher.getContext();
}
