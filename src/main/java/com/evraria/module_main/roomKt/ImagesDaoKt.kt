/*
 * Room query giving the ImagesEntityKt rows of one type as a Flow, emitted again whenever the
 * table changes.
 */
package com.evraria.module_main.roomKt

import androidx.room.Dao
import androidx.room.Query
import com.evraria.module_main.entity.ImagesEntityKt
import kotlinx.coroutines.flow.Flow

@Dao
interface ImagesDaoKt {
    @Query("SELECT * FROM ImagesEntityKt WHERE type = :type")
    fun getImagesByType(type: String): Flow<List<ImagesEntityKt>>
}
