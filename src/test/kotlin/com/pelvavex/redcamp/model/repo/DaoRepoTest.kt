/*
 * Runs DaoRepo against a Room database file named AppDatabase.DB_NAME, which is closed and deleted
 * after each test so each test starts empty. Every query is subscribed on the io scheduler and
 * then blocked on, which keeps Room's work off the main thread.
 */
package com.pelvavex.redcamp.model.repo

import androidx.room.EmptyResultSetException
import androidx.room.Room
import com.pelvavex.redcamp.dao.AppDatabase
import com.pelvavex.redcamp.model.data.JiFenEntity
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DaoRepoTest {

    private lateinit var db: AppDatabase
    private lateinit var repo: DaoRepo

    private val today = 1_700_000_000_000L
    /**
     * Exactly one day of milliseconds earlier, so reads by today's date must leave these rows out.
     */
    private val yesterday = today - 86_400_000L

    @Before
    fun openDatabase() {
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, AppDatabase.DB_NAME).build()
        repo = DaoRepo(db.jiFenDao())
    }

    @After
    fun closeDatabase() {
        db.close()
        RuntimeEnvironment.getApplication().deleteDatabase(AppDatabase.DB_NAME)
    }

    @Test
    fun storesADaysPointsAndReadsThemBackByDayAndByEvent() {
        // The second to fourth arguments are dayTime, eventId and the day's points, as the
        // assertions below read them back.
        val ids = repo.insertAllWithoutAsync(listOf(
            JiFenEntity(0, today, 1, 5), JiFenEntity(0, today, 2, 3), JiFenEntity(0, yesterday, 1, 9)))
            .subscribeOn(Schedulers.io()).blockingGet()
        // the fire-and-forget insert lands on its own
        repo.toInsertJiFenEvent(JiFenEntity(0, today, 3, 1))
        var todays = emptyList<JiFenEntity>()
        // Polls up to 50 times, 20 ms apart (about a second in all), until the unsubscribed insert
        // has landed and today holds three rows.
        for (i in 1..50) {
            todays = repo.getAllJiFenDataByDate(today).subscribeOn(Schedulers.io()).blockingGet()
            if (todays.size == 3) break
            Thread.sleep(20)
        }

        assertEquals(3, ids.distinct().size)
        // Sorted by event because the query's row order is not part of the check.
        assertEquals(listOf(1 to 5, 2 to 3, 3 to 1), todays.map { it.eventId to it.toDayJiFenNum }.sortedBy { it.first })
        val event1Today = repo.getOneDayJiFenByEventId(1, today).subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(5, event1Today.toDayJiFenNum)
        assertEquals(today, event1Today.dayTime)
    }

    @Test
    fun anEventWithNoPointsThatDayEndsInAnError() {
        repo.insertAllWithoutAsync(listOf(JiFenEntity(0, yesterday, 1, 9))).subscribeOn(Schedulers.io()).blockingGet()

        val error = repo.getOneDayJiFenByEventId(1, today).subscribeOn(Schedulers.io()).test().await().errors().single()

        // Room's Single answers an empty query with EmptyResultSetException rather than with a
        // null or empty value.
        assertTrue(error is EmptyResultSetException)
    }
}
