package com.alrivio.vow.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import io.reactivex.schedulers.Schedulers

fun <T> List<T>.getSafe(index: Int): T? = getOrNull(index)

fun ViewGroup.getLayoutInflater(): LayoutInflater = LayoutInflater.from(context)

val ViewGroup.layoutInflater: LayoutInflater
    @JvmName("layoutInflaterOf") get() = getLayoutInflater()

/**
 * Runs the block on the RX io scheduler and returns at once.
 */
fun onIoThread(block: () -> Unit) {
    Schedulers.io().scheduleDirect(block)
}
