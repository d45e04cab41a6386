/*
 * Activity base that inflates the subclass's ViewBinding lazily, sets it as the content, then
 * calls onActivityCreated and observeLiveBus in that order. The ViewModel class is read from the
 * second type argument.
 */
package com.teltavik.read.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.teltavik.read.utils.ext.getViewModel
import java.lang.reflect.ParameterizedType

abstract class VMBaseActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {
    val binding by lazy { getViewBinding() }

    abstract fun getViewBinding(): VB

    abstract fun onActivityCreated(savedInstanceState: Bundle?)

    /**
     * typeArg(1) is VM because VM is the second type parameter, so subclasses must name a concrete
     * class there.
     */
    open fun obtainViewModel(): VM = getViewModel(typeArg(1))

    open fun observeLiveBus() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        onActivityCreated(savedInstanceState)
        observeLiveBus()
    }
}

// The class given as type argument i of the nearest generic superclass.
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.typeArg(i: Int): Class<T> {
    var c: Class<*> = javaClass
    // Walks up to the nearest parameterized superclass. A class with none runs past Object, whose
    // superclass is null, and ends in an exception.
    while (c.genericSuperclass !is ParameterizedType) c = c.superclass
    // The argument must be a plain class, because a type variable or a generic type makes this
    // cast throw.
    return (c.genericSuperclass as ParameterizedType).actualTypeArguments[i] as Class<T>
}
