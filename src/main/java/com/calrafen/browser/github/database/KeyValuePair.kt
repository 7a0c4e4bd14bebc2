/*
 * Holds a keyed value as a type tag plus raw bytes. setLongValue tags it LONG and stores 8
 * big-endian bytes, and getValue uses the tag to decode those bytes back into a Long, or returns
 * null for other tags.
 */
package com.calrafen.browser.github.database

import java.nio.ByteBuffer

class KeyValuePair {
    @JvmField
    var type: Int = 0
    @JvmField
    var key: String = ""
    @JvmField
    var data: ByteArray = byteArrayOf()

    constructor()

    constructor(key: String) {
        this.key = key
    }

    fun getValue(): Long? {
        return when (type) {
            // Reads only the first 4 bytes. Data shorter than the tag's width throws
            // BufferUnderflowException.
            TYPE.INT -> ByteBuffer.wrap(data).getInt().toLong()
            TYPE.LONG -> ByteBuffer.wrap(data).getLong()
            else -> null
        }
    }

    fun setLongValue(value: Long): KeyValuePair {
        type = TYPE.LONG
        data = ByteBuffer.allocate(8).putLong(value).array()
        return this
    }

    object TYPE {
        const val INT = 3
        const val LONG = 4
    }

    interface KeyValueAccessor {
        fun delete(key: String): Int

        fun get(key: String): KeyValuePair?

        fun put(kv: KeyValuePair): Long
    }
}
