/*
 * Implements h by accepting whatever is passed to b and discarding it.
 */
package com.fenvevik.screenshots.ui

import d.b.a.c
import d.b.a.e1.h

object EmptyResultListener : h {
    override fun b(sdkResult: c) {

    }
}
