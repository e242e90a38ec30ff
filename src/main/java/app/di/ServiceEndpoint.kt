/*
 * Defines the fixed set of backend environments a Connection can target. Each is a data class
 * whose default domain passes through backendDomain every time an instance is built, so setting
 * app.backend redirects every default endpoint at once. A domain passed explicitly skips that
 * rewrite.
 */
package app.di

import app.network2.Connection

/**
 * With the setting (Java system property) `app.backend`, e.g. `http://127.0.0.1:4567`, a domain
 * `https://HOST/PATH/` becomes `<app.backend>/HOST/PATH/`; without it the domain stands as written.
 */
internal fun backendDomain(domain: String): String {
  val backend = System.getProperty("app.backend") ?: return domain
  return backend.trimEnd('/') + "/" + domain.substringAfter("://")
}

sealed class ServiceEndpoint : Connection.Environment {
  data class Api(
    override val domain: String = backendDomain("https://api.service.example/v2/"),
  ) : ServiceEndpoint()

  data class Gifs(
    override val domain: String = backendDomain("https://api.giphy.com/v1/"),
  ) : ServiceEndpoint()

  data class Achievements(
    override val domain: String = backendDomain("https://achievements.service.example/v1/"),
  ) : ServiceEndpoint()

  sealed class V2Endpoint : ServiceEndpoint() {
    data class Ads(
      override val domain: String = backendDomain("https://ads.superawesome.tv/v2/"),
    ) : V2Endpoint()

    data class Publisher(
      override val domain: String = backendDomain("https://api.service.example/v2/"),
    ) : V2Endpoint()

    data class User(
      override val domain: String = backendDomain("https://events.service.example/v2/"),
    ) : V2Endpoint()
  }
}
