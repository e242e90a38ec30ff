package app.secretcode

import settings.FileSettings

/**
 * Class is responsible for parsing feed item text and returning secret codes
 * that represent text visual effects and generates those effects.
 *
 * @param secretFontsLoader file settings containing secret code for font styling
 * @param secretColoursLoader file settings containing secret code for colour styling
 */
internal class SecretCodeRepository(
    override val secretFontsLoader: FileSettings,
    override val secretColoursLoader: FileSettings
) : SecretCodeParser
