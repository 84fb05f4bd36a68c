/*
 * Resolves the app's private folders under filesDir, creates them on demand and wipes them on
 * cleanup. The paths are fixed once, when the repository is built. Each getter creates its folder
 * before returning it. The delete methods remove whole trees, record the outcome through LogUtils
 * and swallow any exception.
 */
package com.alrivio.vow.repositories

import android.content.Context
import com.alrivio.vow.utils.LogUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject

class FilesRepository @Inject constructor(
    @ApplicationContext private val context: Context
) {

    private val tag = "FilesRepository"
    /**
     * Points at the filesDir root itself, so the presenter, audios and cache folders all sit
     * inside it.
     */
    private val cameraDir: File = File(context.filesDir.absoluteFile.absolutePath)
    private val receiveDir: File = File(context.filesDir.absoluteFile.absolutePath + "/presenter")
    private val audiosDir: File = File(context.filesDir.absoluteFile.absolutePath + "/audios")
    private val cacheDir: File = File(context.filesDir.absoluteFile.absolutePath + "/cache")

    fun deleteListenerCache(){
        try {
            val filesDeleted = receiveDir.deleteRecursively()
            val cacheDeleted: Boolean = cacheDir.deleteRecursively()
            LogUtils.putLog(context, tag,
                "delete files result:$filesDeleted, cache result:$cacheDeleted"
            )
        } catch (t: Throwable){
            t.printStackTrace()
        }
    }

    fun deletePresenterCache(){
        try {
            // Deleting the root also removes every subfolder, including the ones
            // deleteListenerCache clears.
            val filesDeleted = cameraDir.deleteRecursively()
            LogUtils.putLog(context, tag,
                "delete camera files result:$filesDeleted"
            )
        } catch (t: Throwable){
            t.printStackTrace()
        }
    }

    fun getCacheFolder(): File{
        // mkdir creates only the last level and returns false if the folder exists; the folder is
        // returned either way.
        cacheDir.mkdir()
        return cacheDir
    }

    fun getReceivedFilesFolder(): File {
        receiveDir.mkdir()
        return receiveDir
    }

    fun getPresenterFilesDir(): File {
        if (!receiveDir.exists()) {
            receiveDir.mkdirs()
        }
        return receiveDir
    }

    /**
     * Example: popmapId "12" and langId "en" give filesDir/audios/12/en, and mkdirs creates any
     * missing parents.
     */
    fun getOfflineAudiosFilesDir(popmapId: String, langId: String): File {
        val file = File(audiosDir.absolutePath + "/" + popmapId + "/" + langId)
        file.mkdirs()
        return file
    }

    fun getOfflineAudiosFilesDir(popmapId: String): File {
        val file = File(audiosDir.absolutePath + "/" + popmapId)
        file.mkdirs()
        return file
    }

}
