/*
 * Checks RepositoryKt against the AppDataBaseKt database: rows written by raw SQL come back by
 * type through flows and by id, and opening the database from two threads at once gives one
 * instance.
 */
package com.evraria

import com.evraria.module_main.roomKt.AppDataBaseKt
import com.evraria.module_main.roomKt.RepositoryKt
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RepositoryKtTest {
    @Test
    fun readsRowsOfTheShippedDatabaseByType() {
        val repo = RepositoryKt.getInstance()
        // Writes and reads go through io so they leave the main thread.
        io {
            val db = AppDataBaseKt.getDataBase().openHelper.writableDatabase
            for ((id, type) in listOf(1 to "电源", 2 to "电源", 3 to "放大")) {
                db.execSQL("INSERT INTO DianLuEntityKt (id, type) VALUES (?, ?)", arrayOf<Any>(id, type))
            }
            db.execSQL("INSERT INTO ImagesEntityKt (id, type) VALUES (?, ?)", arrayOf<Any>(7, "电源"))
        }
        io {
            // first() takes the flow's current rows: ids 1 and 2 share type 电源, while id 3 has
            // another type.
            assertEquals(listOf(1, 2), repo.dianLuListFlow("电源").first().map { it.id })
            assertEquals(listOf(7), repo.imagesListFlow("电源").first().map { it.id })
            assertEquals(emptyList<Any>(), repo.dianLuListFlow("滤波").first())
            assertEquals("放大", repo.getDianLu(3)!!.type)
            // No row 99 gives null rather than an exception.
            assertNull(repo.getDianLu(99))
        }
    }

    @Test
    fun givesOneDatabaseToThreadsOpeningItTogether() {
        // Each of 200 rounds clears INSTANCE and races two getDataBase calls; all must return the
        // same object.
        assertTrue(oneForTwoThreads(AppDataBaseKt::class.java) { AppDataBaseKt.getDataBase() })
    }
}
