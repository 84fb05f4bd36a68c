/*
 * Holds a file and a flag marking it as PDF.
 */
package com.alrivio.vow.views.listener.receivedfiles

import java.io.File

data class FileItem(val isPdf: Boolean, val file: File)
