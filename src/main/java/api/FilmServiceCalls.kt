package api

import app.network.FilmService

/** The user module (earn way and the like) of the install channel [channel]. */
suspend fun FilmService.bindDevice(channel: String) = getChannelVersion(channel, 1)
