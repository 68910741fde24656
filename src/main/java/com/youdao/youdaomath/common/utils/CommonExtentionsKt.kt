/*
 * Extension helpers on Application, String, Int and Float: a main-process guard, QR code rendering
 * through ZXing, and shorthand numeric conversions; they share no state.
 */
@file:JvmName("CommonExtentionsKt")

package com.youdao.youdaomath.common.utils

import android.app.ActivityManager
import android.app.Application
import android.graphics.Bitmap
import android.os.Process
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import java.util.EnumMap

/**
 * Runs block only when this process's entry among the running app processes is named after the
 * package, i.e. it is the main process; all{} always gets
 * true, so the whole list is scanned.
 */
fun Application.onlyMainProcess(block: () -> Unit){
    val processInfos = getSystemService(ActivityManager::class.java).runningAppProcesses
    processInfos.all {
        if (Process.myPid() == it.pid && it.processName == packageName) {
            block()
        }
        true
    }
}

/**
 * Encodes the string as a UTF-8 QR code of the given pixel size and returns an RGB_565 bitmap, or
 * null when ZXing throws WriterException.
 */
fun String.generateBitmap(width: Int, height: Int): Bitmap? {
    val qrCodeWriter = QRCodeWriter()
    val encodeHints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
    encodeHints[EncodeHintType.CHARACTER_SET] = "utf-8"
    try {
        val bitMatrix = qrCodeWriter.encode(
            this,
            BarcodeFormat.QR_CODE,
            width,
            height,
            encodeHints
        )
        val pixels = IntArray(width * height)
        for (i in 0 until height) {
            for (j in 0 until width) {
                // BitMatrix is indexed (x, y), so j is the column and i the row; pixels is
                // row-major, so with width 200 the point (x=3, y=2) lands at index 403.
                if (bitMatrix[j, i] ) {
                    pixels[i * width + j] = 0xff000000.toInt()
                } else {
                    pixels[i * width + j] = 0xffffffff.toInt()
                }
            }
        }
        return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565)
    } catch (e: WriterException) {
        e.printStackTrace()
    }
    return null
}

/**
 * Shorthand conversions; Float.i truncates toward zero, so 2.9f.i is 2.
 */
val Int.f get() = this.toFloat()
val Float.i get() = this.toInt()
