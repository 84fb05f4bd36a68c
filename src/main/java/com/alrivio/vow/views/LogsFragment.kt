/*
 * Shows the stored log text and lets the user copy it, send it to Crashlytics, clear it, or share
 * it as a zip file. Each action re-reads the logs from CommonSettings, so it sees the current
 * stored value. Sharing writes the logs to a text file, zips it with zipFile, and passes a
 * FileProvider URI to a share chooser.
 */
package com.alrivio.vow.views

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.alrivio.vow.databinding.FragmentLogsBinding
import com.alrivio.vow.prefs.CommonSettings
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class LogsFragment : BaseFragment<FragmentLogsBinding>() {
  /**
   * These lateinit views are assigned in onViewCreated and must not be read before it runs.
   */
  private lateinit var buttonClear: Button

  private lateinit var buttonCopy: Button

  private lateinit var buttonCrashlytics: Button

  private lateinit var buttonSendFile: Button

  private lateinit var textviewLogs: TextView

  public override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?):
      FragmentLogsBinding = FragmentLogsBinding.inflate(inflater, container, false)

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The binding is nullable, and a missing binding at this point is treated as a programming
    // error.
    val binding = binding ?: throw IllegalStateException("ViewBinding not available")
    buttonSendFile = binding.sendFileButton
    buttonCopy = binding.copyButton
    buttonClear = binding.clearButton
    buttonCrashlytics = binding.crashlyticsButton
    textviewLogs = binding.text
    val settings = CommonSettings(requireContext())
    buttonSendFile.setOnClickListener {
      shareFile()
    }
    buttonCopy.setOnClickListener {
      // Any Throwable from the clipboard service is caught, so a failed copy shows a toast instead
      // of crashing.
      try {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("VoxConnect logs", settings.logs))
        Toast.makeText(requireContext(), "Copied", Toast.LENGTH_LONG).show()
      } catch (t: Throwable) {
        t.printStackTrace()
        Toast.makeText(requireContext(), "Can't copy to clipboard", Toast.LENGTH_LONG).show()
      }
    }
    buttonCrashlytics.setOnClickListener {
      val crashlytics = FirebaseCrashlytics.getInstance()
      // The whole log text goes in as one Crashlytics log message, and the toast does not check
      // whether anything was uploaded.
      crashlytics.log(settings.logs)
      crashlytics.sendUnsentReports()
      Toast.makeText(requireContext(), "Logs sent", Toast.LENGTH_LONG).show()
    }
    buttonClear.setOnClickListener {
      settings.executeTransaction {
              settings.clearLogs()
              Toast.makeText(requireContext(), "Cleared", Toast.LENGTH_LONG).show()
            }
      // The logs are re-read after executeTransaction returns, so the view shows whatever the
      // transaction left stored.
      textviewLogs.text = settings.logs
    }
    // This fills the view once; after that, only the clear button refreshes it.
    textviewLogs.text = settings.logs
  }

  private fun shareFile() {
    val uri: Uri
    // Both files sit in the app's private files directory and are overwritten on each share.
    val sourceFilePath = requireContext().filesDir.absolutePath + "/file.txt"
    val sourceFile = File(sourceFilePath)
    sourceFile.delete()
    val zipFilePath = requireContext().filesDir.absolutePath + "/logs_file.rar"
    val zipFile = File(zipFilePath)
    sourceFile.writeText(CommonSettings(requireContext()).logs)
    zipFile(sourceFile, zipFile)
    // zipFile deletes the archive on any failure, so a missing file here means archiving failed.
    if (!zipFile.exists()) {
      Toast.makeText(requireContext(), "Can't create logs archive", Toast.LENGTH_LONG).show()
      return
    }
    // The authority must match a FileProvider declared for this package, and getUriForFile throws
    // IllegalArgumentException if the file is outside that provider's configured paths.
    uri = FileProvider.getUriForFile(
        requireContext(),
        "${requireContext().packageName}.provider",
        zipFile)
    val shareIntent = Intent(Intent.ACTION_SEND).apply {
      type = "application/zip"
      putExtra(Intent.EXTRA_STREAM, uri)
      putExtra(Intent.EXTRA_SUBJECT, "Sharing File...")
      putExtra(Intent.EXTRA_TEXT, "Sharing File...")
    }
    startActivity(Intent.createChooser(shareIntent, "Share File"))
  }

  // Writes sourceFile as the single entry of a zip archive at destinationZipFile.
  private fun zipFile(sourceFile: File, destinationZipFile: File) {
    try {
      // The nested use blocks close in reverse order, so ZipOutputStream finishes the archive
      // before the file stream closes.
      FileInputStream(sourceFile).use { fileInputStream ->
        FileOutputStream(destinationZipFile).use { fileOutputStream ->
          ZipOutputStream(fileOutputStream).use { zipOutputStream ->
            val zipEntry = ZipEntry(sourceFile.name)
            zipOutputStream.putNextEntry(zipEntry)
            val buffer = ByteArray(1024)
            var length: Int
            // read returns -1 at end of stream, which ends the loop; a 2500-byte file is copied as
            // chunks of 1024, 1024 and 452 bytes.
            while (fileInputStream.read(buffer).also { length = it } > 0) {
              zipOutputStream.write(buffer, 0, length)
            }
            zipOutputStream.closeEntry()
          }
        }
      }
    } catch (e: Exception) {
      // Errors are printed and any partial archive is removed, so the caller can see it is missing.
      e.printStackTrace()
      destinationZipFile.delete()
    }
  }
}
