/*
 * Builds the delete-account dialog in Compose. It has a title, a description, a tinted box of text
 * whose email label is styled as a link, and confirm and cancel buttons. cancelAction is passed
 * both to PopjamDialog and to the secondary button. ExtraBody finds the label inside the email
 * text and annotates that span. Tapping the span opens a mailto URI built from the annotated
 * value.
 */
package com.evnofen.feature.settings.delete

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.components.ActionButton
import app.components.PopjamDialog
import app.components.SecondaryButton
import app.components.TextBody2
import app.components.TextH2
import app.resid.StringIds
import app.theme.PopjamTheme

@Suppress("FunctionName")
@Composable
fun DeleteAccountDialog(okAction: () -> Unit, cancelAction: () -> Unit) {
  PopjamDialog(
    Modifier.background(PopjamTheme.colors.background).padding(PopjamTheme.dimens.outerPadding),
    cancelAction,
    title = {
      TextH2(stringResource(StringIds.delete_account_icon), textAlign = TextAlign.Center)
    },
    description = {
      TextBody2(stringResource(StringIds.delete_account_title), textAlign = TextAlign.Center)
      Spacer(Modifier.height(PopjamTheme.dimens.outerPadding))
      Box(
        Modifier.clip(RoundedCornerShape(4.dp))
          .background(Color(0x33D3ADFF))
          .padding(PopjamTheme.dimens.innerPadding)
      ) {
        ExtraBody()
      }
    }
  ) {
    ActionButton(okAction, Modifier.fillMaxWidth(), text = stringResource(StringIds.delete_account_ok))
    Spacer(Modifier.height(PopjamTheme.dimens.innerPadding))
    SecondaryButton(cancelAction, Modifier.fillMaxWidth(), text = stringResource(StringIds.delete_account_cancel_label))
  }
}

@Suppress("FunctionName")
@Composable
private fun ExtraBody() {

  val uriHandler = LocalUriHandler.current
  val emailLabelText = stringResource(StringIds.delete_account_email_label)

  val text = buildAnnotatedString {
    val emailContent = stringResource(StringIds.delete_account_email)
    // indexOf returns -1 when the label does not occur, which makes end meaningless. The start >=
    // 0 check below then skips styling. For example, a 10-character label found at index 25 gives
    // the span 25 to 35, with end exclusive.
    val start = emailContent.indexOf(emailLabelText)
    val end = emailLabelText.length + start

    append(emailContent)

    if (start >= 0) {
      // Highlight the address inside the text and tag it so a click can open it
      addStyle(
        SpanStyle(color = PopjamTheme.colors.link, textDecoration = TextDecoration.Underline),
        start,
        end
      )
      // The annotation's item is the label text itself, which becomes the mailto target on click.
      addStringAnnotation("email", emailLabelText, start, end)
    }
  }

  // Querying with offset as both bounds returns annotations covering the tapped character. Taps
  // outside the span find none and do nothing.
  ClickableText(text, style = PopjamTheme.typography.body) { offset ->

    text.getStringAnnotations("email", offset, offset).firstOrNull()?.let { stringAnnotation ->
      uriHandler.openUri("mailto:${stringAnnotation.item}")
    }
  }
}
