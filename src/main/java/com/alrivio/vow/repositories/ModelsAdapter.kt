/*
 * Converts between REST models and stored preference entities through a stateless set of pure
 * mappings. Account data from the network becomes entities, while stored session logs go the other
 * way.
 */
package com.alrivio.vow.repositories

import com.alrivio.vow.prefs.entities.AccountEntity
import com.alrivio.vow.prefs.entities.OrderEntity
import com.alrivio.vow.prefs.entities.PrimaryAccountEntity
import com.alrivio.vow.prefs.entities.SessionLogEntity
import com.alrivio.vow.rest.models.AccountModel
import com.alrivio.vow.rest.models.OrderModel
import com.alrivio.vow.rest.models.SessionLogModel
import com.alrivio.vow.rest.models.SubAccountModel
import com.alrivio.vow.rest.models.TranslatorModel

object ModelsAdapter {

    /**
     * Sub-accounts and translators map to the same AccountEntity shape, so both are stored alike.
     */
    fun toSubAccounts(accounts: List<SubAccountModel>): List<AccountEntity> =
        accounts.map {
            AccountEntity(it.expiresAt, it.name, it.password, it.username, it.dynamicLink)
        }

    fun toTranslators(accounts: List<TranslatorModel>): List<AccountEntity> =
        accounts.map {
            AccountEntity(it.expiresAt, it.name, it.password, it.username, it.dynamicLink)
        }

    fun toAccount(account: AccountModel): PrimaryAccountEntity =
        PrimaryAccountEntity(account.expiresAt, account.primary, account.type)

    /**
     * A null translationEnabled becomes false. The other fields are copied positionally, so their
     * order must match the OrderEntity constructor.
     */
    fun toOrder(order: OrderModel): OrderEntity = with(order){
        OrderEntity(endDate, endsAt, internetAllowed, maxListeners,
            maxMeetings, maxSubAccounts, popMapId, translationEnabled ?: false, startDate, startsAt, serverType,
            serverAddress, translationMainRoom
        )
    }

    /**
     * Runs the reverse direction, from stored entities to REST models, and keeps the list order.
     */
    fun toSessionLogs(logs: List<SessionLogEntity>): List<SessionLogModel>{
        return logs.map {
            SessionLogModel(it.duration, it.viewers, it.roomId, it.type, it.startedAt, it.displayName)
        }
    }
}
