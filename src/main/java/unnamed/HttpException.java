/*
 * Unchecked exception with a message such as "HTTP 404 Not Found", taken from the raw Retrofit
 * response.
 */
package unnamed;

import java.util.Objects;

import retrofit2.Response;

public class HttpException extends RuntimeException {

    public HttpException(Response<?> response) {
        super("HTTP " + Objects.requireNonNull(response, "response == null").raw().code() + " " + response.raw().message());
    }
}
