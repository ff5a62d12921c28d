/*
 * Plain mutable holder for one kit entry of the kit editor.
 */
package models

import com.cyvazo.KitTypes

/**
 * A kit of the kit editor: its name, its folder (relative to kits_preset, kits_user or
 * kits_online, by [type]: 1 preset, 2 user, 3 online) and, for an online kit, its version index.
 */
class Kit(var name: String?, var path: String?, kitType: KitTypes) {
    /**
     * Stored as the int code of KitTypes, not as the enum.
     */
    var type: Int = kitType.code
    var versionIndexJson: String? = null
}
