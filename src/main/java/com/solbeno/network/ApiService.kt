/*
 * Declares the backend's HTTP calls for Retrofit, which builds the implementation in
 * ServiceCreator against the base_url resource, so each path here is relative to it. Every
 * function suspends and must run in a coroutine, such as those BaseViewModel.launch starts. @Query
 * values go into the URL, and @Body takes a ready RequestBody, such as mapToBody builds.
 */
package com.solbeno.network

import com.solbeno.network.model.*
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The backend's calls; every answer is wrapped in ApiResponse and unwrapped by apiData(). */
interface ApiService {
    @POST("book/history") suspend fun bookHistory(@Body body: RequestBody): ApiResponse<HistoryBean>
    @POST("book/history/delete") suspend fun deleteHistory(): ApiResponse<Default>
    /**
     * Shares HistoryBean with bookHistory, so one list model serves both the history and an
     * author's books.
     */
    @GET("book/author") suspend fun authorBooks(@Query("author") author: String, @Query("page") page: Int, @Query("count") count: Int): ApiResponse<HistoryBean>
    /**
     * The answer holds both the navigator tabs and the book list for store page id.
     */
    @GET("store/index") suspend fun getBookList(@Query("id") id: Int): ApiResponse<BookStoreContentResult>
    /**
     * Book ids are Long here and in getDirectory, Int in getCommentList and payChapter, and String
     * in joinShujia, so callers convert per call.
     */
    @GET("book/info") suspend fun getBookInfo(@Query("book_id") bookId: Long): ApiResponse<BookDetailBean>
    @GET("book/comments") suspend fun getCommentList(@Query("book_id") bookId: Int, @Query("count") count: Int, @Query("page") page: Int): ApiResponse<CommentList>
    @GET("book/directory") suspend fun getDirectory(@Query("book_id") bookId: Long, @Query("sort") sort: String, @Query("count") count: Int, @Query("page") page: Int): ApiResponse<ChapterResp>
    @GET("book/new") suspend fun getNewBookList(@Query("id") id: Int): ApiResponse<NewBook>
    @GET("book/search") suspend fun getSearchList(
        @Query("type") type: Int, @Query("category_id") cateId: Int, @Query("word_status") wordStatus: Int,
        @Query("update_status") updateStatus: Int, @Query("count") count: Int, @Query("page") page: Int
    ): ApiResponse<BookStoreContentResult>
    @GET("book/category") suspend fun getFenleiHomeList(@Query("type") type: Int): ApiResponse<FenleiListBean>
    /**
     * Takes page before count, unlike getCommentList, getShujiaList and the user paging calls,
     * which take count first; passing positional arguments in the wrong order sends swapped
     * values.
     */
    @GET("book/rank") suspend fun rankBook(@Query("type") type: Int, @Query("rank_type") rankType: Int, @Query("page") page: Int, @Query("count") count: Int): ApiResponse<RankBookList>
    @GET("shelf/list") suspend fun getShujiaList(@Query("count") count: Int, @Query("page") page: Int): ApiResponse<ShujiaBean>
    /**
     * bookId may be null, and Retrofit leaves a null query parameter out of the URL.
     */
    @POST("shelf/join") suspend fun joinShujia(@Query("book_id") bookId: String?): ApiResponse<Default>
    @POST("shelf/delete") suspend fun deleShujia(@Query("book_ids") bookIds: String): ApiResponse<Default>
    @GET("message/list") suspend fun getMessage(@Query("category_id") messageCategoryId: Int): ApiResponse<MessageContentPage>
    @GET("message/my") suspend fun getMyMessage(): ApiResponse<MessagePage>
    @GET("pay/vip") suspend fun getVipList(@Query("type") type: Int): ApiResponse<PaymentPage>
    /**
     * Creates an order whose order_number is the key checkOrder later asks about.
     */
    @POST("pay/order") suspend fun orderPay(@Query("type") type: Int, @Query("pay_method") payMethod: String, @Query("payment_id") paymentId: String): ApiResponse<OrderBean>
    /**
     * Default.status is 1 once the order is paid.
     */
    @GET("pay/check") suspend fun checkOrder(@Query("order_number") orderNumber: String): ApiResponse<Default>
    /**
     * Buys one chapter; Default.gold carries the user's gold after the purchase.
     */
    @POST("chapter/pay") suspend fun payChapter(@Query("book_id") bookId: Int, @Query("chapter_id") chapterId: Int): ApiResponse<Default>
    @GET("chapter/pay_info") suspend fun payChapterInfo(@Query("chapter_id") chapterId: Int): ApiResponse<PayChapterInfoList>
    /**
     * Default.status is 1 when the code was sent.
     */
    @POST("user/code") suspend fun getCode(@Query("phone") phone: String, @Query("type") type: String): ApiResponse<Default>
    @POST("user/feedback") suspend fun feedback(@Body body: RequestBody): ApiResponse<Default>
    /**
     * The answer's read_time is the user's total recorded reading time.
     */
    @POST("user/read_record") suspend fun addReadeInfo(@Body body: RequestBody): ApiResponse<BaseBean>
    @GET("user/sign_info") suspend fun getSignIn(): ApiResponse<Default>
    @POST("user/sign") suspend fun setSignIn(): ApiResponse<Default>
    @POST("user/edit") suspend fun editUserInfo(@Body body: RequestBody): ApiResponse<UserInfoBean>
    @GET("user/info") suspend fun getUserInfo(): ApiResponse<UserInfoBean>
    @POST("user/delete") suspend fun deleteAccount(): ApiResponse<Default>
    @POST("user/logout") suspend fun getLogout(): ApiResponse<Default>
    /**
     * Four calls post to the same user/settings path, and each sends only its own single query
     * flag. The flags match the settings fields of UserInfoBean.
     */
    @POST("user/settings") suspend fun setAutoPayChapter(@Query("is_auto_pay_chapter") isAutoPayChapter: Int): ApiResponse<Default>
    @POST("user/settings") suspend fun setNotify(@Query("is_notify") isNotify: Int): ApiResponse<Default>
    @POST("user/settings") suspend fun setRecommend(@Query("is_recommend") isRecommend: Int): ApiResponse<Default>
    @POST("user/settings") suspend fun setReadPreference(@Query("read_preference") readPreference: Int): ApiResponse<Default>
    @GET("user/fonts") suspend fun bookFont(): ApiResponse<FontsList>
    /**
     * The data is a plain list of cards, with no page count beside it.
     */
    @GET("user/recharge") suspend fun userRecharge(@Query("count") count: Int, @Query("page") page: Int): ApiResponse<List<RechargeCard>>
    @GET("user/consume") suspend fun userConsume(@Query("count") count: Int, @Query("page") page: Int): ApiResponse<ConsumeCardList>
    /**
     * Gives the common config, including the rank type filters and the contact text.
     */
    @GET("sys/init") suspend fun sysInit(): ApiResponse<SysInitBean>
}
