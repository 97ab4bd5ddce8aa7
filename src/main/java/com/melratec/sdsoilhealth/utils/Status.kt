/*
 * The three states a Resource reports for one request.
 */
package com.melratec.sdsoilhealth.utils

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
