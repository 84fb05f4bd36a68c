/*
 * Success callback for a file deletion that discards the response.
 */
package com.alrivio.vow.views.presenter.remotepresenter

import com.alrivio.vow.rest.models.DeleteFilesResponse

object ClearCacheSuccess : (DeleteFilesResponse) -> Unit {
    override fun invoke(it: DeleteFilesResponse) = Unit
}
