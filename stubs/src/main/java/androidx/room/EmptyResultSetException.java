/*
 * Stand-in for androidx.room.EmptyResultSetException of room-rxjava2 (Google's repository only, not
 * served by Maven Central): what a Room query for a single row throws when no row matches.
 */
package androidx.room;

public class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}
