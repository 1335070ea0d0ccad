// Stand-in for the app's ad service door (com.dream.common.adn): ad slot ids and kinds.
package com.dream.common.adn

object AdConstants {
    object AdSlotTypes {
        const val INFOSTREAM = "infostream"
    }
}

object AdCodeIds {
    /** The ad code id of a slot kind; with no ad service there is none. */
    @JvmStatic
    fun getCodeId(slotType: String, defaultId: String): String = defaultId
}
