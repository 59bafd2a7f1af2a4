/*
 * Room table of rows keyed by id, each with a type string.
 */
package com.evraria.module_main.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ImagesEntityKt(
    @PrimaryKey val id: Int,
    val type: String
)
