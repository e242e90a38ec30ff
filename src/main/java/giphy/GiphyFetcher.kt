/*
 * Issues a GET for a single gif id through the injected Connection and passes the raw response to
 * the Parser, so transport and decoding stay separate.
 */
package giphy

import app.json2.Parser
import app.media.MediaSource
import app.network2.Connection
import giphy.GiphyApi.Input

/**
 * Fetches a GIF as a [MediaSource].
 */
public class GiphyFetcher(
    private val connection: Connection,
    private val parser: Parser<MediaSource>,
) : GiphyApi {
    override suspend fun invoke(input: Input): MediaSource {
        val response = connection.connect(Request(input = input))
        return parser.parse(response)
    }

    public data class Request(private val input: Input) : Connection.Request {
        /**
         * The path is fixed when the Request is built, for example gifId abc gives /gifs/abc.
         */
        override val path: String = "/gifs/${input.gifId}"
        override val method: Connection.RequestMethod = Connection.RequestMethod.GET
    }
}
