package com.evnofen.feature.gwm.confirmregistration

import app.binding2.DialogButtonsBinding

// The confirm sheet's name for the dialog's message: the text beside the username check box.
internal val DialogButtonsBinding.confirmUsernameCheckBoxTextView get() = messageText
