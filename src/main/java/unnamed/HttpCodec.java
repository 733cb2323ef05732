package unnamed;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Sink;
import okio.Source;

/**
 * Encodes HTTP requests and decodes HTTP responses.
 */
public interface HttpCodec {
    /**
     * Returns an output stream where the request body can be streamed.
     */
    Sink createRequestBody(Request request, long contentLength);

    /**
     * Writes the headers of the given request.
     */
    void writeRequestHeaders(Request request) throws IOException;
    /**
     * Sends the request body to the remote peer.
     */
    void flushRequest() throws IOException;
    /**
     * Sends the request body to the remote peer and fully flushes it.
     */
    void finishRequest() throws IOException;
    /**
     * Returns a builder for a response header with the given {@code expectContinue}.
     */
    Response.Builder readResponseHeaders(boolean expectContinue) throws IOException;
    /**
     * Returns a stream that reads the HTTP response body.
     */
    Source openResponseBodySource();
    /**
     * Returns the content length reported by the given response.
     */
    long reportedContentLength(Response response);
    /**
     * Returns a stream that reads the response body.
     */
    ResponseBody openResponseBody(Response response);
    /**
     * Cancel this stream.
     */
    void cancel();
}
