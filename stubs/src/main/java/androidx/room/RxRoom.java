/*
 * Stand-in for androidx.room.RxRoom of room-rxjava2 (Google's repository only, not served by Maven
 * Central): the one member the checked-in Room DAO code calls. The query runs when the Single is
 * subscribed; an empty result (EmptyResultSetException) or any other failure ends it with an error.
 */
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public class RxRoom {

    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.create(emitter -> {
            try {
                emitter.onSuccess(callable.call());
            } catch (Exception e) {
                emitter.tryOnError(e);
            }
        });
    }
}
