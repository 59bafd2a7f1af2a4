/*
 * Room queries on DianLuEntityKt: rows of a type as a Flow that emits again on table changes, or
 * one row by id, null when absent.
 */
package com.evraria.module_main.roomKt

import androidx.room.Dao
import androidx.room.Query
import com.evraria.module_main.entity.DianLuEntityKt
import kotlinx.coroutines.flow.Flow

@Dao
interface DianLuDaoKt {
    @Query("SELECT * FROM DianLuEntityKt WHERE type = :type")
    fun getDianLuByType(type: String): Flow<List<DianLuEntityKt>>

    @Query("SELECT * FROM DianLuEntityKt WHERE id = :id")
    fun getDianLuById(id: Int): DianLuEntityKt?
}
