/*
 * Checks getOriginData on a Single of BaseJson. Code 500 becomes an error carrying the server's
 * msg, while code 200 emits an equal BaseJson, data included.
 */
package com.pelvavex.redcamp.helper.extens

import com.pelvavex.redcamp.model.data.BaseJson
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test

class RxExtensTest {

    @Test
    fun aFailedAnswerReachesOnErrorWithTheServersMessage() {
        val failed = Single.just(BaseJson<String>(code = 500, msg = "课程不存在"))

        val observer = failed.getOriginData().test()

        assertEquals("课程不存在", observer.errors().single().message)
    }

    @Test
    fun aSuccessfulAnswerPassesThroughWhole() {
        val ok = BaseJson(code = 200, msg = "成功", data = "7")

        Single.just(ok).getOriginData().test().assertValue(ok)
    }
}
