/*
 * Room queries for the cacherecords table: single-row lookups by URL, file name or resource id,
 * touch-time scans, and inserts, updates and deletes. The non-suspend methods block, so under
 * Room's default rules they must be called off the main thread. The suspend methods are called
 * from coroutines.
 */
package com.youdao.resourcify.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ResourceDao {

    /**
     * LIMIT 1 yields one matching row, or null when none matches; url is not a key, so with
     * duplicates the row returned is not defined.
     */
    @Query("SELECT * FROM cacherecords WHERE url = :url LIMIT 1")
    fun getItemByUrl(url: String): ResourceDataInfo?

    @Query("SELECT * FROM cacherecords WHERE fileName = :name LIMIT 1")
    fun getItemByName(name: String): ResourceDataInfo?

    @Query("SELECT * FROM cacherecords WHERE resourceId = :resourceId LIMIT 1")
    fun getItemByResourceId(resourceId: String): ResourceDataInfo?

    @Query("SELECT * FROM cacherecords WHERE touchtime < :timeStamp")
    suspend fun getItemByTime(timeStamp: Long): List<ResourceDataInfo>

    @Query("SELECT * FROM cacherecords")
    suspend fun getAll(): List<ResourceDataInfo>

    @Query("SELECT * FROM cacherecords ORDER BY touchTime ASC")
    suspend fun getAllSortedByTime(): List<ResourceDataInfo>

    @Query("SELECT version FROM cacherecords WHERE resourceId = :resourceId LIMIT 1")
    suspend fun getVersion(resourceId: String):Int?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: ResourceDataInfo)

    /**
     * Rows are matched by the primary key resourceId; an item with no stored row changes nothing.
     */
    @Update
    suspend fun update(item: ResourceDataInfo)

    @Delete
    suspend fun delete(item: ResourceDataInfo)

    @Query("DELETE FROM cacherecords WHERE resourceId = :resourceId")
    suspend fun deleteByResourceId(resourceId: String)

    @Query("DELETE FROM cacherecords")
    fun nukeTable()

}
