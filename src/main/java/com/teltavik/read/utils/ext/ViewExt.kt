/*
 * Extension helpers that fetch view models able to take an Application, and toggle a view between
 * visible and gone.
 */
package com.teltavik.read.utils.ext

import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Scoped to this activity's ViewModelStore. The AndroidViewModelFactory builds AndroidViewModel
 * subclasses with the Application, or no-argument ViewModels otherwise.
 */
fun <T : ViewModel> ComponentActivity.getViewModel(c: Class<T>): T =
    ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))[c]

/**
 * Scoped to the fragment itself, not its activity, so a fragment and its host get separate
 * instances of the same class. requireActivity() throws if the fragment is not attached.
 */
fun <T : ViewModel> Fragment.getViewModel(c: Class<T>): T =
    ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application))[c]

/**
 * Hides with GONE, so a hidden view takes no layout space.
 */
fun View.visible(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}
