/*
 * Builds SportIdDatabase in memory and checks that its dao keeps a single user. A second insert of
 * the same id replaces the first, a null gender included, and deleteAll leaves getUser returning
 * null. The database is rebuilt for each test and closed after it.
 */
package nu.veldezo.sportid.data.db

import android.app.Application
import androidx.room.Room
import app.db.GenderConverter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.shared.data.model.Images
import nu.veldezo.sportid.data.model.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The signed-in user kept by the account module's own SportIdDatabase, in memory.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SportIdDatabaseTest {
    private lateinit var db: SportIdDatabase

    @Before
    fun setUp() {
        // The converter is supplied as an instance built on a plain Moshi. Main-thread queries are
        // allowed because the dao calls run on the test thread inside runBlocking.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SportIdDatabase::class.java)
            .addTypeConverter(GenderConverter(Moshi.Builder().build()))
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun savedUserIsReplacedAndCleared() = runBlocking {
        val dao = db.sportIdDao()
        val user = User(7, "Anna", "Berg", null, "anna@example.org", null, Gender.FEMALE, Images(small = "s.png"), 31)
        dao.insert(user)
        assertEquals(user, dao.getUser())

        // The id is still 7, so this insert replaces the saved row. The equality check also shows
        // that a null gender survives the trip through the converter.
        dao.insert(user.copy(last_name = "Dahl", gender = null))
        assertEquals(user.copy(last_name = "Dahl", gender = null), dao.getUser())

        dao.deleteAll()
        assertNull(dao.getUser())
    }
}
