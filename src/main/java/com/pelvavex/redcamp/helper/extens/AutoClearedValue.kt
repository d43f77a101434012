/*
 * A property delegate for values tied to a fragment's view. On the fragment's ON_CREATE it starts
 * observing viewLifecycleOwnerLiveData. For every new view lifecycle it adds an observer that
 * nulls the value at that view's ON_DESTROY. Reading before the first set, or after a clear,
 * throws IllegalStateException with the property name.
 */
package com.pelvavex.redcamp.helper.extens

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 随 Fragment 的视图清空的值：视图销毁后置空，之后读取会抛出异常
 */
class AutoClearedValue<T : Any>(val fragment: Fragment) : ReadWriteProperty<Fragment, T> {
    private var value: T? = null

    init {
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_CREATE) {
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner ->
                    viewOwner?.lifecycle?.addObserver(LifecycleEventObserver { _, viewEvent ->
                        if (viewEvent == Lifecycle.Event.ON_DESTROY) value = null
                    })
                }
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        value ?: throw IllegalStateException("${property.name} is read while the fragment has no view")

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }
}
