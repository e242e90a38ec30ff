/*
 * Names a SingleCache of CountInfo as the settings store type.
 */
package app.settings

import app.alerts.model.CountInfo
import cache.SingleCache

interface SettingStore : SingleCache<CountInfo>
