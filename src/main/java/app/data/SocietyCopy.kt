package app.data

/** Kotlin callers' named-argument copy(...) of a Society; hands on to the Java Society.copy$default. */
fun Society.copy(id: String, gpsAddress: String, latitude: String, longitude: String, societyName: String): Society =
    Society.`copy$default`(this, id, gpsAddress, latitude, longitude, societyName)
