/*
 * Room database over the cacherecords table at schema version 1, exposing its queries through
 * getDao.
 */
package com.youdao.resourcify.database

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [ResourceDataInfo::class], version = 1,exportSchema = false)
abstract class ResourceDatabase:RoomDatabase() {
    abstract fun getDao(): ResourceDao
}
