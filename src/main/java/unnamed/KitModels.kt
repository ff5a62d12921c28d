package unnamed

/** The files of a loaded kit, in engine order, with their gains and pans (empty: the engine's own). */
class KitSamples(@JvmField val files: List<String>, @JvmField val gains: List<Float>, @JvmField val pans: List<Float>)

/** KitViewModel's kit state: loading. */
object KitLoading

/** KitViewModel's kit state: no kit to load. */
object KitEmpty

/** KitViewModel's kit state: the load failed. */
class KitError(@JvmField val message: String)

/** KitViewModel's kit state: the kit is loaded. */
class KitLoaded(@JvmField val name: String, @JvmField val samples: KitSamples)

/** Which pads each pad silences when it sounds (an open hi-hat by the closed one), by engine index. */
class ChokeMap(@JvmField val byPad: Map<Int, List<Int>>)
