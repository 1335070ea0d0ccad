package callback

/** The ringtone row's ad-gated action buttons. */
typealias MusicActionListener = app.callback.MotivationalAdClick
