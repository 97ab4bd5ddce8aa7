/*
 * Shared request settings. A page holds LIMIT_PAGINATION statuses, so 32 statuses arrive as pages
 * of 10, 10, 10 and 2.
 */
package com.tallavik.gujaratistatus.utilis

/**
 * The web API's address and the names of the fields every request sends.
 */
object Constant {
    /** The status server; the stand-in in stubs/ listens here, on this machine. */
    const val BASE_URL = "http://localhost:8089/"
    const val SECRECT_KEY_PARAM = "secret_key"
    const val SECRECT_KEY = "gujarati-status-app-key"
    const val KEY_PARAM_CATID = "catid"
    const val KEY_PARAM_OFFSET = "offset"
    const val KEY_PARAM_LIMIT = "limit"
    /** Statuses asked for in one page. */
    const val LIMIT_PAGINATION = 10
}
