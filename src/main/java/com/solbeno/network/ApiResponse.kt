package com.solbeno.network

/** The server's answer: code 200 carries data, any other code an error message. */
class ApiResponse<T>(val code: Int, val msg: String?, val data: T?)

/**
 * Thrown by apiData() with the server's non-200 code and message.
 */
class ApiException(val code: Int, message: String?) : Exception(message)
