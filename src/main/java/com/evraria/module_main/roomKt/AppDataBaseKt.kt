package com.evraria.module_main.roomKt

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.evraria.lib_base.BaseApplication
import com.evraria.module_main.entity.DianLuEntityKt
import com.evraria.module_main.entity.ImagesEntityKt

@Database(
    version = 1,
    entities = [ImagesEntityKt::class, DianLuEntityKt::class],
    exportSchema = false
)
abstract class AppDataBaseKt:RoomDatabase() {
    abstract fun imagesDaoKt(): ImagesDaoKt
    abstract fun dianLuDaoKt(): DianLuDaoKt

    companion object {

        private const val RoomDataName = "appData.db"

        /**
         * Volatile so that an instance set by one thread is visible to the lock-free read in other
         * threads.
         */
        @Volatile
        private var INSTANCE: AppDataBaseKt? = null

        fun getDataBase(): AppDataBaseKt {
            return INSTANCE ?: synchronized(this) {
                // Checked again under the lock, so two threads that both saw null build one database.
                // On first creation, the database file is copied from the asset of the same name,
                // and the database is used at version 1.
                val instance = INSTANCE ?: Room.databaseBuilder(
                    BaseApplication.getApplication(),
                    AppDataBaseKt::class.java, RoomDataName
                )
                    .createFromAsset(RoomDataName)
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
