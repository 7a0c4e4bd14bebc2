/*
 * Holds named key lists, parsed from JSON, in a process-wide copy-on-write set. Each accessor
 * returns null when CrashGuard marks the instance or class as crashing. Any thrown exception goes
 * to CrashGuard before null is returned.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONObject

internal class RegistryEntry private constructor(
        private val name: String,
        private val keys: List<String>,
        val value: String
) {
    fun getKeys(): List<String>? {
        if (CrashGuard.isObjectCrashing(this)) return null
        return try {
            // Returns a copy, so callers cannot change the stored list.
            ArrayList(keys)
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, this)
            null
        }
    }

    fun getName(): String? {
        if (CrashGuard.isObjectCrashing(this)) return null
        return try {
            name
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, this)
            null
        }
    }

    companion object {
        private val registry = CopyOnWriteArraySet<RegistryEntry>()

        fun getRegistry(): MutableSet<RegistryEntry>? {
            if (CrashGuard.isObjectCrashing(RegistryEntry::class.java)) return null
            return try {
                registry
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(e, RegistryEntry::class.java)
                null
            }
        }

        fun loadFromJson(jsonObject: JSONObject) {
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val k = keys.next()
                val valueMap =
                        jsonObject.optJSONObject(k)
                                ?: continue
                // For example, {"a":{"k":"x,y","v":"1"}} yields name a, keys [x, y], value 1. A
                // missing or empty k makes optString return "", so the entry is skipped.
                val keyPrefix = valueMap.optString("k")
                val value = valueMap.optString("v")
                if (keyPrefix.isEmpty()) continue
                // RegistryEntry does not override equals, so loading the same JSON twice adds a
                // second set of entries.
                getRegistry()!!.add(
                        RegistryEntry(
                                k, keyPrefix.split(","), value
                        )
                )
            }
        }
    }
}
