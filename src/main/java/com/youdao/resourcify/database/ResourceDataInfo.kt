/*
 * Room entity for one cached resource, keyed by resourceId. It records where the resource is
 * stored, its product and version, and its last use; touchTime is the only mutable field.
 */
package com.youdao.resourcify.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cacherecords")
data class ResourceDataInfo(
    val fileName: String,                  //备注名 or UUID等
    val basePath: String,                  //资源存储路径
    @PrimaryKey val resourceId: String,    //该资源生成的id，
    val product: String,                   //该资源所归属的产品
    val version: Int,                      //版本号
    var touchTime: Long,                   //上次使用该资源的时间
    val url:String=""                      //资源跳转路径
)
