// Stands in for vlayout's DelegateAdapter (not served for AndroidX): only its nested Adapter, whose onCreateLayoutHelper gives the layout helper.
package com.alibaba.android.vlayout

import androidx.recyclerview.widget.RecyclerView

class DelegateAdapter {
    abstract class Adapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
        abstract fun onCreateLayoutHelper(): LayoutHelper
    }
}
