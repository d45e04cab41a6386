/*
 * Requests the NewBook result for the given id and returns apiData() of that response.
 */
package com.solbeno.network.repository

import com.solbeno.network.ServiceCreator
import com.solbeno.network.model.NewBook

suspend fun getNewBookList(id: Int): NewBook {
    return ServiceCreator.apiService.getNewBookList(id).apiData()
}
