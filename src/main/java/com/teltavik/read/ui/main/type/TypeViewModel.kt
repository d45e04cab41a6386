/*
 * Holds no state or logic beyond what BaseViewModel provides.
 */
package com.teltavik.read.ui.main.type

import android.app.Application

import com.teltavik.read.base.BaseViewModel

class TypeViewModel(application: Application) : BaseViewModel(application) {

}
