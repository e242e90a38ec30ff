/*
 * Tablet variant of the event detail activity; adds no behavior.
 */
package com.evnofen.feature.gwm

class JWMEventDetailActivityTablet: JWMEventDetailActivity()
