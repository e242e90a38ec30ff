/*
 * Contract whose single method fills a DaldeLioSettingsActivity's injected fields from the
 * component.
 */
package com.evnofen.common.features.daldelio.settings;

public interface DaldeLioSettingsInjector {
    void injectActivity(DaldeLioSettingsActivity daldeLioSettingsActivity);
}
