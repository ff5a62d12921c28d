/*
 * The fixed kit sources, each carrying the integer it is stored as.
 */
package com.cyvazo

/** Where a kit of the kit editor comes from; [code] is the kit's type number (Kit.type). */
enum class KitTypes(val code: Int) {
    PRESET(1),
    USER(2),
    ONLINE(3),
}
