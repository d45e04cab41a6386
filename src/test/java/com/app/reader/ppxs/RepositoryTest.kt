/*
 * Calls the repository classes and top-level request functions against the stub backend, checking
 * the seeded data and how each call changes server state. The single test must run in order,
 * because bookshelf, history, coin balance, sign-in and order state carry over between steps. A
 * refused call must throw ApiException with the expected code and message.
 */
package com.app.reader.ppxs

import com.solbeno.network.ApiException
import com.solbeno.network.repository.*
import com.solbeno.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J23 backend calls of BookRepository, UserRepository and the top-level functions. */
@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    @Before fun up() = freshServer()
    @After fun down() = StubServer.stop()

    /**
     * fail throws AssertionError, not ApiException, so when the call succeeds it escapes the catch
     * and fails the test.
     */
    private suspend fun refused(code: Int, msg: String, call: suspend () -> Any) {
        try { call(); fail("not refused") } catch (e: ApiException) { assertEquals(code to msg, e.code to e.message) }
    }

    @Test fun backendCalls(): Unit = runBlocking {
        val books = BookRepository(); val user = UserRepository()
        val byAuthor = books.authorBooks("林墨", 2, 2)
        assertEquals(listOf("5"), byAuthor.list.map { it.book_id })
        // Page 2 with page size 2 out of 3 results holds only the last book.
        assertEquals(3 to 2, byAuthor.total_count to byAuthor.page_number)
        assertEquals(listOf("2", "3"), getSearchList(1, 0, 0, 2, 1).list.map { it.book_id })
        assertEquals(listOf("2"), getSearchList(0, 0, 3, 0, 1).list.map { it.book_id })

        joinShujia("5")
        // joinShujia puts book 5 in front of the seeded book 2, and both report is_add 1.
        assertEquals(listOf("5" to 1, "2" to 1), getShujiaList().list.map { it.book_id to it.is_add })
        books.deleteShujia("2,5")
        assertEquals(0, getShujiaList().list.size)
        assertEquals(listOf("3", "1"), books.bookHistory(1).list.map { it.book_id })
        books.deleHistory()
        assertEquals(0, books.bookHistory(1).total_count)

        // payChapter(1, 103) leaves 30 coins, and the next payChapter(1, 104) is refused.
        assertEquals(30, payChapter(1, 103).gold)
        refused(1001, "书币不足，请先充值") { payChapter(1, 104) }
        assertEquals(0, user.getSignIn().status)
        assertEquals(50, user.setSignIn().gold)
        assertEquals(1, user.getSignIn().status)
        // A second sign-in on the same day is refused with code 1002.
        refused(1002, "今日已签到") { user.setSignIn() }
        assertEquals(50, user.getUserInfo().gold)

        val order = orderPay("wx", "1")
        assertEquals("6.00", order.price)
        assertEquals(0, books.checkOrder(order.order_number).status)
        // Marking the order paid on the server flips its status from 0 to 1 and raises the balance
        // from 50 to 650.
        StubServer.markOrderPaid(order.order_number)
        assertEquals(1, books.checkOrder(order.order_number).status)
        assertEquals(650, user.getUserInfo().gold)
        assertEquals(1, books.getCode("13900139000").status)
        // A malformed phone number is refused with code 400 before any code is sent.
        refused(400, "手机号格式错误") { books.getCode("12345") }
    }
}
