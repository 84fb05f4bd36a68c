/*
 * Holds one message's file name, link, creation time and MIME type, all as strings.
 */
package com.alrivio.vow.views.presenter.remotepresenter

class PresenterMessageModel(val file_name: String,val link:String,val createdAt:String,val mime_type:String)
