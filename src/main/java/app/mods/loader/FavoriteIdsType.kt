/*
 * Gson type token capturing List<Int>, since erasure drops the type argument at runtime.
 */
package app.mods.loader

class FavoriteIdsType: com.google.gson.reflect.TypeToken<List<Int>>()
