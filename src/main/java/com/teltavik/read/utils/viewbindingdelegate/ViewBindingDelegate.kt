package com.teltavik.read.utils.viewbindingdelegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KFunction1
import kotlin.reflect.KProperty

// A function reference (XBinding::bind); a KFunction1 so that a lambda argument picks the overload below.
fun <T : ViewBinding> Fragment.viewBinding(bind: KFunction1<View, T>): ReadOnlyProperty<Fragment, T> =
    viewBinding { f: Fragment -> bind(f.requireView()) }

// Binds on first access from onViewCreated on; bound again when the fragment gets a new view.
fun <F : Fragment, T : ViewBinding> F.viewBinding(factory: (F) -> T): ReadOnlyProperty<F, T> =
    object : ReadOnlyProperty<F, T> {
        // Cached per delegate and replaced whenever its root is no longer the fragment's current
        // view.
        private var binding: T? = null

        // While the fragment has no view, root never matches, so factory runs. With
        // XBinding::bind, requireView() then throws.
        override fun getValue(thisRef: F, property: KProperty<*>): T =
            binding?.takeIf { it.root === thisRef.view } ?: factory(thisRef).also { binding = it }
    }
