/*
 * One injected instance relays two Unit signals. Subscribers see only emissions made after they
 * subscribe, since a PublishSubject does not replay.
 */
package com.alrivio.vow.views.listener.receivedfiles

import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FilesNotifier @Inject constructor() {
  val newFileReceived: PublishSubject<Unit> = PublishSubject.create()
  val filesSeen: PublishSubject<Unit> = PublishSubject.create()

  fun notifyNewFile() {
    newFileReceived.onNext(Unit)
  }

  fun notifyFilesSeen() {
    filesSeen.onNext(Unit)
  }
}
