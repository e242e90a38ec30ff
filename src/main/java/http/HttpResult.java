/*
 * Immutable pair of status code and body text, as HttpRequests.execute builds it; execute passes
 * empty text, not null, when the reply had no stream.
 */
package http;

/** The status code and body of one HTTP call. */
public final class HttpResult {

    private final int statusCode;
    private final String body;

    public HttpResult(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getBody() {
        return body;
    }

    @Override
    public String toString() {
        return "HttpResult(" + statusCode + ", " + body + ")";
    }
}
