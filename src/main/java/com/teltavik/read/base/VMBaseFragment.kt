/*
 * Fragment base with a layout id and a lazily made ViewModel read from its first type argument.
 * observeEvents runs once in onCreate, the view setup hooks run in a fixed order for each new
 * view, and onLazyLoad runs on the first resume only.
 */
package com.teltavik.read.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.teltavik.read.utils.ext.getViewModel

abstract class VMBaseFragment<VM : BaseViewModel>(@LayoutRes layoutId: Int) : Fragment(layoutId) {
    /**
     * typeArg(0) reads VM from the nearest parameterized superclass, so subclasses must give a
     * concrete class.
     */
    open val viewModel: VM by lazy { getViewModel(typeArg<VM>(0)) }
    private var lazyLoaded = false

    open fun initStatusBar() {}
    open fun observeEvents() {}
    open fun initView(view: View, savedInstanceState: Bundle?) {}
    open fun initData() {}
    open fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {}
    open fun initTabs() {}
    open fun onLazyLoad() {}

    // Observers are tied to the fragment, so they are added once, not per view.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeEvents()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs again whenever the view is recreated, such as on return from the back stack.
        initStatusBar()
        onFragmentCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
        initTabs()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // lazyLoaded lives on the fragment, not on its view, so onLazyLoad does not repeat after
        // the view is rebuilt, but does after the fragment is re-created.
        if (!lazyLoaded) {
            lazyLoaded = true
            onLazyLoad()
        }
    }
}
