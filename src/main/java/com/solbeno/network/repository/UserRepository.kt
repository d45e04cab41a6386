/*
 * Wraps the user-account network calls (sign-in rewards, profile, settings flags, logout, account
 * deletion, feedback, recharge and consume history) as suspend functions. Each one switches to
 * Dispatchers.IO, calls ServiceCreator.apiService and passes the response through apiData(). The
 * class holds no state, so calls can be made in any order, but only from a coroutine. Calls that
 * take a map send it as a JSON body built by mapToBody.
 */
package com.solbeno.network.repository

import com.solbeno.network.ServiceCreator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.util.HashMap

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class UserRepository {


    //获取签到福利
    suspend fun getSignIn() = withContext(Dispatchers.IO) {
        ServiceCreator.apiService.getSignIn().apiData()
    }

    //签到
    suspend fun setSignIn() = withContext(Dispatchers.IO) {
        ServiceCreator.apiService.setSignIn().apiData()
    }

    //修改用户信息
    suspend fun editUserInfo(map: HashMap<String, Any>) = withContext(Dispatchers.IO) {
        // The map's keys become the JSON field names exactly as given, so they must match what the
        // server expects.
        ServiceCreator.apiService.editUserInfo(mapToBody(map)).apiData()
    }

    //获取用户信息
    suspend fun getUserInfo() = withContext(Dispatchers.IO) {
        ServiceCreator.apiService.getUserInfo().apiData()
    }

    //注销账号
    suspend fun deleteAccount() = withContext(Dispatchers.IO) {
        ServiceCreator.apiService.deleteAccount().apiData()
    }

    //提交反馈
    suspend fun feedback(
        type: Int, content: String, screenshots: String, contact_way: String
    ) = withContext(Dispatchers.IO) {
        val params = HashMap<String, Any>()
        params["type"] = type
        params["content"] = content   //反馈内容
        params["screenshots"] = screenshots    //截图
        params["contact_way"] = contact_way    //联系方式
        // The four values become one JSON object, for example
        // {"type":1,"content":"text","screenshots":"a.png","contact_way":"mail"}; the key order is
        // not fixed because HashMap is unordered.
        ServiceCreator.apiService.feedback(mapToBody(params)).apiData()
    }

    // 退出登录
    suspend fun getLogout() = withContext(Dispatchers.IO) {
        ServiceCreator.apiService.getLogout().apiData()
    }

    suspend fun setAutoPayChapter(is_auto_pay_chapter: Int) = withContext(Dispatchers.IO) {
        // This and the following setters pass their Int straight to the service instead of
        // building a JSON body.
        ServiceCreator.apiService.setAutoPayChapter(is_auto_pay_chapter).apiData()
    }


    suspend fun setNotify(is_notify: Int) = withContext(Dispatchers.IO) {
        ServiceCreator.apiService.setNotify(is_notify).apiData()
    }

    suspend fun setRecommend(is_recommend: Int) = withContext(Dispatchers.IO) {
        ServiceCreator.apiService.setRecommend(is_recommend).apiData()
    }

    suspend fun setReadPreference(read_preference: Int) = withContext(Dispatchers.IO) {
        ServiceCreator.apiService.setReadPreference(read_preference).apiData()
    }

    suspend fun bookFont() = withContext(Dispatchers.IO) {
        ServiceCreator.apiService.bookFont().apiData()
    }

    suspend fun userRecharge(count: Int, page: Int) = withContext(Dispatchers.IO) {
        // count and page are forwarded unchanged to request one page of history.
        ServiceCreator.apiService.userRecharge(count, page).apiData()
    }

    suspend fun userConsume(count: Int, page: Int) = withContext(Dispatchers.IO) {
        ServiceCreator.apiService.userConsume(count, page).apiData()
    }

    /**
     * 将 map 转为 requestBody
     */
    private fun mapToBody(map: HashMap<String, Any>): RequestBody {
        // Serializes the map with gson and labels the body as UTF-8 JSON.
        return RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), gson.toJson(map))
    }
}
