package callback

/** A tap on a ringtone row. */
typealias MusicItemClickListener = app.callback.ItemClickAction
