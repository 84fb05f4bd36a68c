package com.alrivio.logs;

/** R class for the logs module. */
public final class R {
    private R() {}
}
