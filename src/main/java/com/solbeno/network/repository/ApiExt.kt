package com.solbeno.network.repository

import com.solbeno.network.ApiException
import com.solbeno.network.ApiResponse
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** The data of a successful answer; otherwise throws ApiException with the server's code and message. */
@Suppress("UNCHECKED_CAST")
fun <T> ApiResponse<T>.apiData(): T = if (code == 200) data as T else throw ApiException(code, msg)

// One Gson for every request body, built once.
internal val gson = Gson()

/**
 * The map becomes one JSON object, serialised by the shared gson and sent as UTF-8
 * application/json.
 */
fun Map<String, Any>.mapToBody(): RequestBody =
    gson.toJson(this).toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
