/*
 * Puts the two DAOs of the shared AppDataBaseKt behind one lazily created repository and passes
 * type and id queries straight through to them.
 */
package com.evraria.module_main.roomKt

import com.evraria.module_main.entity.DianLuEntityKt
import com.evraria.module_main.entity.ImagesEntityKt
import kotlinx.coroutines.flow.Flow

class RepositoryKt {

    private val dianLuDao = AppDataBaseKt.getDataBase().dianLuDaoKt()

    private val imagesDao = AppDataBaseKt.getDataBase().imagesDaoKt()

    fun dianLuListFlow(type: String): Flow<List<DianLuEntityKt>> {
        return dianLuDao.getDianLuByType(type)
    }

    fun imagesListFlow(type: String): Flow<List<ImagesEntityKt>> {
        return imagesDao.getImagesByType(type)
    }

    /**
     * Unlike the two Flow methods, this is a plain one-shot call.
     */
    fun getDianLu(id: Int): DianLuEntityKt? {
        return dianLuDao.getDianLuById(id)
    }

    companion object {
        @Volatile
        private var instance: RepositoryKt? = null

        @JvmStatic
        fun getInstance(): RepositoryKt {

            // The second null check under the lock keeps two racing threads from each building a
            // repository.
            return instance ?: synchronized(this) {
                instance ?: RepositoryKt().also { instance = it }
            }
        }
    }

}
