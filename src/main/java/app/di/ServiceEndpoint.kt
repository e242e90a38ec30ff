package app.di

import app.network2.Connection

/**
 * Each subtype has a default domain that a caller can override. Api and Publisher default to the
 * same domain, but as different data classes they never compare equal.
 */
sealed class ServiceEndpoint : Connection.Environment2 {
  data class Api(
    override val domain: String = "https://api.service.example/v2/",
  ) : ServiceEndpoint()

  data class Gifs(
    override val domain: String = "https://api.giphy.com/v1/",
  ) : ServiceEndpoint()

  data class Achievements(
    override val domain: String = "https://achievements.service.example/v1/",
  ) : ServiceEndpoint()

  sealed class V2Endpoint : ServiceEndpoint() {
    data class Ads(
      override val domain: String = "https://ads.superawesome.tv/v2/",
    ) : V2Endpoint()

    data class Publisher(
      override val domain: String = "https://api.service.example/v2/",
    ) : V2Endpoint()

    data class User(
      override val domain: String = "https://events.service.example/v2/",
    ) : V2Endpoint()
  }
}
