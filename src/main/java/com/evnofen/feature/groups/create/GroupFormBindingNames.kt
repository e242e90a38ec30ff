package com.evnofen.feature.groups.create

import app.groups.databinding.GroupFormBinding

// The create form's names for the views of the shared group form: the cover image, the name
// check's message under the name field, and the create button.
internal val GroupFormBinding.groupCreateImage get() = iconImage
internal val GroupFormBinding.groupNameError get() = hintText
internal val GroupFormBinding.groupCreateButton get() = submitButton
