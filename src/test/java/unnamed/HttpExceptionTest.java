/*
 * Checks that HttpException builds its message from "HTTP", the status code and the response's
 * message, which Response.error sets to "Response.error()". It also checks that a null response
 * throws NullPointerException with the text "response == null".
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

public class HttpExceptionTest {

    @Test
    public void messageHoldsCodeAndReasonAndNullFails() {
        Response<?> response = Response.error(404, ResponseBody.create(MediaType.parse("text/plain"), "gone"));
        assertEquals("HTTP 404 Response.error()", new HttpException(response).getMessage());
        assertEquals("response == null",
                assertThrows(NullPointerException.class, () -> new HttpException(null)).getMessage());
    }
}
