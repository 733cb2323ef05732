package unnamed;

import java.util.Objects;

public class HttpException extends RuntimeException {

    public HttpException(Response<?> response) {
        // The null check runs inside the super call, so a null response fails before the message
        // is built.
        super("HTTP " + Objects.requireNonNull(response, "response == null").rawResponse.code + " " + response.rawResponse.message);
        RawResponse rawResponse = response.rawResponse;
        int code = rawResponse.code;
        String message = rawResponse.message;
    }
}
