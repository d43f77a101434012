/*
 * Leveled logging and a lookup of the Activity behind a context, for the player, with two enums of
 * player states.
 */
package tv.brisazo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

/**
 * The player's helpers: leveled logging (0 debug, 1 info, 2 warning, 3 error) and the activity
 * behind a context. The player mode and open-type values that the engine reports.
 */
public final class ZGUtil {

    /**
     * One global switch for every log call, read each time log runs.
     */
    public static boolean logEnabled = true;

    private ZGUtil() {
    }

    public static void log(int level, String tag, String msg) {
        if (!logEnabled) return;
        switch (level) {
            case 0:
                Log.d(tag, msg);
                break;
            case 1:
                Log.i(tag, msg);
                break;
            case 2:
                Log.w(tag, msg);
                break;
            // Level 3, and any value outside 0 to 2 such as -1 or 7, is logged as an error.
            default:
                Log.e(tag, msg);
                break;
        }
    }

    /** The activity that the context is or wraps, or null. */
    public static Activity getActivity(Context context) {
        // Unwraps base contexts until an Activity turns up. For example, a ContextThemeWrapper
        // around an Activity returns that Activity. An Application context, or a chain that ends
        // without one, gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public enum CurPlayerMode {
        CURRENT_PLAYER_MODE_VIDEO,
        CURRENT_PLAYER_MODE_WHITEBOARD
    }

    public enum CurPlayerOpenType {
        CURRENT_PLAYER_OPEN_NONE,
        CURRENT_PLAYER_OPEN_WHITEBOARD,
        CURRENT_PLAYER_OPEN_COURSEWARE,
        CURRENT_PLAYER_OPEN_WHITEBOAR_AND_COURSEWARE
    }
}
