/*
 * A ProtectedUnPeekLiveData whose allowNullValue flag is set from the constructor argument at
 * creation.
 */
package com.tools.bus

import com.obraren.tool.core.bus.ProtectedUnPeekLiveData

/**
 * 可配置是否允许null值
 */
internal class NullProtectedUnPeekLiveData<T>(allowNullValue: Boolean) : ProtectedUnPeekLiveData<T>() {
    init {
        this.allowNullValue = allowNullValue
    }
}
