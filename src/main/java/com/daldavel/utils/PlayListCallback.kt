package com.daldavel.utils

/** The play-list adapter's reference to its popup. */
typealias PlayListCallback = PlayListHolder
