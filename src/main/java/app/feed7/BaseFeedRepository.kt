/*
 * Groups feed repositories under one type that also extends SecretCodeParser.
 */
package app.feed7

import app.secretcode.SecretCodeParser

interface BaseFeedRepository : SecretCodeParser
