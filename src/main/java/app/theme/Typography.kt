package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Defines global typography.  */
data class PopjamTypography(
  val h1: TextStyle =
    TextStyle(
      fontSize = 18.sp,
      fontWeight = FontWeight.Bold,
      fontFamily = headingFontFamily,
      lineHeight = 28.sp,
    ),
  val h2: TextStyle =
    TextStyle(
      fontSize = 16.sp,
      fontWeight = FontWeight.Bold,
      fontFamily = headingFontFamily,
      lineHeight = 24.sp,
    ),
  val h3: TextStyle =
    TextStyle(
      fontSize = 14.sp,
      fontWeight = FontWeight.Bold,
      fontFamily = headingFontFamily,
      lineHeight = 24.sp,
    ),
  val h4: TextStyle =
    TextStyle(
      fontSize = 12.sp,
      fontWeight = FontWeight.Bold,
      fontFamily = headingFontFamily,
      lineHeight = 16.sp,
    ),
  val h5: TextStyle =
    TextStyle(
      fontSize = 10.sp,
      fontWeight = FontWeight.Bold,
      fontFamily = headingFontFamily,
      lineHeight = 12.sp,
    ),
  val title1: TextStyle =
    TextStyle(
      fontSize = 14.sp,
      fontWeight = FontWeight.SemiBold,
      fontFamily = headingFontFamily,
      lineHeight = 20.sp,
    ),
  val body1: TextStyle =
    TextStyle(
      fontSize = 16.sp,
      fontFamily = bodyFontFamily,
      lineHeight = 24.sp,
    ),
  val body2: TextStyle =
    TextStyle(
      fontSize = 14.sp,
      fontFamily = bodyFontFamily,
      lineHeight = 20.sp,
    ),
  val body3: TextStyle =
    TextStyle(
      fontSize = 12.sp,
      fontWeight = FontWeight.Medium,
      fontFamily = bodyFontFamily,
      lineHeight = 16.sp,
    ),
  val body4: TextStyle =
    TextStyle(
      fontSize = 10.sp,
      fontWeight = FontWeight.Medium,
      fontFamily = bodyFontFamily,
      lineHeight = 12.sp,
    ),
  val body5: TextStyle =
    TextStyle(
      fontSize = 8.sp,
      fontWeight = FontWeight.Medium,
      fontFamily = bodyFontFamily,
      lineHeight = 12.sp,
    ),
) {
  /** The body text of headers (HeaderViewState). */
  val bodyStyle: TextStyle get() = body2

  /** The body text of dialogs (DeleteAccountDialog). */
  val body: TextStyle get() = body2

  /** The style of header titles (HeaderTextView). */
  fun headerStyle(): TextStyle = h2
}
