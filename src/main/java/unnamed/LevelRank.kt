/*
 * Maps a player's level to a named rank by its starting level.
 */
package unnamed

/** The rank that a player's level falls in, from the level it starts at. */
enum class LevelRank(@JvmField val label: String, val firstLevel: Int) {
    BEGINNER("beginner", 1),
    APPRENTICE("apprentice", 5),
    DRUMMER("drummer", 10),
    PRO("pro", 20),
    MASTER("master", 40);

    companion object {
        /**
         * Example: level 12 matches BEGINNER through DRUMMER, and last picks DRUMMER. Level 0 or
         * below matches only BEGINNER.
         */
        @JvmStatic
        fun fromLevel(level: Int): LevelRank = entries.last { level >= it.firstLevel || it == BEGINNER }
    }
}
