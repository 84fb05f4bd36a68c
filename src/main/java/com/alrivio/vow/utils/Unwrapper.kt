/*
 * Overloads for one to five nullable values call execute with all of them as non-null types only
 * when every one is non-null, and otherwise call the fallback, which defaults to doing nothing.
 */
package com.alrivio.vow.utils

/**
 * Because the function is inline, a bare return inside either lambda returns from the calling
 * function.
 */
inline fun <T1: Any> unwrap(p1: T1?, execute: (T1) -> Unit, otherwise: () -> Unit = {}) {
    if (p1 != null) {
        execute(p1)
    } else {
        otherwise()
    }
}

inline fun <T1: Any, T2: Any> unwrap(p1: T1?, p2: T2?, execute: (T1, T2) -> Unit, otherwise: () -> Unit = {}) {
    // A single null skips execute; for example, unwrap(a, null, ...) runs only otherwise.
    if (p1 != null && p2 != null) {
        execute(p1, p2)
    } else {
        otherwise()
    }
}

inline fun <T1: Any, T2: Any, T3: Any> unwrap(p1: T1?, p2: T2?, p3: T3?, execute: (T1, T2, T3) -> Unit, otherwise: () -> Unit = {}) {
    if (p1 != null && p2 != null && p3 != null) {
        execute(p1, p2, p3)
    } else {
        otherwise()
    }
}

inline fun <T1: Any, T2: Any, T3: Any, T4: Any> unwrap(p1: T1?, p2: T2?, p3: T3?, p4: T4?, execute: (T1, T2, T3, T4) -> Unit, otherwise: () -> Unit = {}) {
    if (p1 != null && p2 != null && p3 != null && p4 != null) {
        execute(p1, p2, p3, p4)
    } else {
        otherwise()
    }
}

inline fun <T1: Any, T2: Any, T3: Any, T4: Any, T5: Any> unwrap(p1: T1?, p2: T2?, p3: T3?, p4: T4?, p5: T5?, execute: (T1, T2, T3, T4, T5) -> Unit, otherwise: () -> Unit = {}) {
    if (p1 != null && p2 != null && p3 != null && p4 != null && p5 != null) {
        execute(p1, p2, p3, p4, p5)
    } else {
        otherwise()
    }
}
