package contracts

import app.viewstate.PickerItem

/** The theme pickers of the settings screen report the colour or pattern picked. */
interface ThemeContract {
    interface ThemeInteractor {
        fun onItemSelected(item: PickerItem)
    }
}
