package com.alrivio.common;

public final class R {
    private R() {}
}
