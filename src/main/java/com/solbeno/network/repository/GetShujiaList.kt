/*
 * Loads the Shujia list with the fixed arguments 100 and 1, taking no caller input.
 */
package com.solbeno.network.repository

import com.solbeno.network.ServiceCreator
import com.solbeno.network.model.ShujiaBean

//书架列表
suspend fun getShujiaList(): ShujiaBean {
    return ServiceCreator.apiService.getShujiaList(100, 1).apiData()
}
