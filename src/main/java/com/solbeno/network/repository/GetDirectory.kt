package com.solbeno.network.repository

import com.solbeno.network.ServiceCreator
import com.solbeno.network.model.ChapterResp

//章节目录
suspend fun getDirectory(bookId: Long): ChapterResp =
    ServiceCreator.apiService.getDirectory(bookId, "asc", -1, 1).apiData()
