// Stands in for vlayout's LayoutHelper.
package com.alibaba.android.vlayout

abstract class LayoutHelper
