/*
 * Mock Connection.Environment whose domain defaults to a fixed placeholder address unless one is
 * passed.
 */
package com.mivolor.pj.mobile.common.shared.network.mocks

import app.network2.Connection

data class MockEnvironment(override val domain: String = "http://example.org/") : Connection.Environment
