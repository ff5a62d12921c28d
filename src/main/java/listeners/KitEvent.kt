package listeners

import java.io.File

/** A change to the kit being edited: [file] of pad [padName] was written. */
class KitEvent(val padName: String, val file: File)
