// Stands in for vlayout's SingleLayoutHelper: a one-item layout helper.
package com.alibaba.android.vlayout.layout

class SingleLayoutHelper : com.alibaba.android.vlayout.LayoutHelper()
