package com.dream.baselib.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/** LiveData whose each value reaches one observer once (PlayListClickAction branch 0 hands it on). */
class SingleLiveData<T> : MutableLiveData<T>() {
    val pending = AtomicBoolean(false)

    @Suppress("UNCHECKED_CAST")
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer { PlayListClickAction(0, this, observer).invoke(it) })
    }

    override fun setValue(value: T) {
        pending.set(true)
        super.setValue(value)
    }
}
