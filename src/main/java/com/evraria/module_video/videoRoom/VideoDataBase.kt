/*
 * Declares the Room database storing VideoEntity rows and lazily builds one shared instance on the
 * application context, from which callers obtain VideoDao.
 */
package com.evraria.module_video.videoRoom

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.evraria.lib_base.BaseApplication

/**
 * Raise version whenever VideoEntity's columns change; the builder below registers no migrations.
 */
@Database(entities =  [VideoEntity::class], version = 4, exportSchema = false)
abstract class VideoDataBase : RoomDatabase() {
    abstract fun dao() : VideoDao
    companion object {
        private const val RoomDatabaseName = "video.db"
        /**
         * Volatile so the unlocked first read sees an instance fully published by another thread.
         */
        @Volatile
        private var INSTANCE : VideoDataBase? = null
        fun getDataBase() : VideoDataBase {
            // Reuses the cached instance; otherwise checks again and builds it while holding the companion lock.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room
                    .databaseBuilder(
                        BaseApplication.getApplication(),
                        VideoDataBase::class.java,
                        RoomDatabaseName
                    )
                    .build().also { INSTANCE = it}
            }
        }
    }
}
