/*
 * Gson type token for List<Int>, kept as a subclass so the generic argument survives erasure.
 */
package app.mods.loader

class ModIdsType: com.google.gson.reflect.TypeToken<List<Int>>()
