/*
 * Lists the play states an audio row can be in. The adapter styles and wires each state
 * differently.
 */
package com.alrivio.vow.views.presenter.remoteaudios

enum class PlayState {
    NEVER_PLAYED,
    PLAYING,
    PLAYED,
    PREPARING
}
