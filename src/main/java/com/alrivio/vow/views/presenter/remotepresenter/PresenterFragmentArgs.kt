/*
 * Carries the nine arguments of a presenter screen and converts them to and from a Bundle and a
 * SavedStateHandle under fixed snake_case keys. A sender builds an instance and calls toBundle or
 * toSavedStateHandle, and the receiver calls fromBundle or fromSavedStateHandle to rebuild it. All
 * four methods must use the same key names. The readers throw IllegalArgumentException when a
 * required key is absent, so renaming a key in one place but not the others breaks navigation at
 * runtime. AccountType is stored as a Parcelable or a Serializable, whichever the class
 * implements.
 */
package com.alrivio.vow.views.presenter.remotepresenter

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.alrivio.vow.views.accounts.AccountType
import java.io.Serializable

/**
 * uuid, roomId, type and accountType must be non-null. The three translation fields may be null,
 * but their keys must still be present when the arguments are read back. roomPassword is the only
 * argument with a default, "not used", which both readers also supply when its key is missing.
 */
data class PresenterFragmentArgs(
    val uuid: String,
    val roomId: String,
    val type: String,
    val accountType: AccountType,
    val translationMainRoom: String?,
    val translationServerAddress: String?,
    val translationServerType: String?,
    val popmapId: Int,
    val roomPassword: String? = "not used"
) : NavArgs {
    /**
     * Writes every property, including null strings, so every key exists in the result. fromBundle
     * depends on this, because it treats a missing translation key as an error even though it
     * accepts a null value.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("uuid", this.uuid)
        result.putString("room_id", this.roomId)
        result.putString("room_password", this.roomPassword)
        result.putString("type", this.type)
        // The check runs on the class at runtime. Parcelable wins if AccountType implements both
        // interfaces, and a Java enum lands in the Serializable branch because every enum is
        // Serializable. The same test decides how fromBundle reads the value back.
        if (Parcelable::class.java.isAssignableFrom(AccountType::class.java)) {
            result.putParcelable("account_type", this.accountType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AccountType::class.java)) {
            result.putSerializable("account_type", this.accountType as Serializable)
        } else {
            // Reached only when AccountType implements neither interface, in which case no Bundle
            // can be built at all.
            throw UnsupportedOperationException(AccountType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("translation_main_room", this.translationMainRoom)
        result.putString("translation_server_address", this.translationServerAddress)
        result.putString("translation_server_type", this.translationServerType)
        // Stored as a primitive int, so fromBundle reads it with getInt and has no null case.
        result.putInt("popmap_id", this.popmapId)
        return result
    }

    /**
     * Mirrors toBundle key for key, so fromSavedStateHandle(args.toSavedStateHandle()) yields an
     * instance equal to args.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("uuid", this.uuid)
        result.set("room_id", this.roomId)
        result.set("room_password", this.roomPassword)
        result.set("type", this.type)
        if (Parcelable::class.java.isAssignableFrom(AccountType::class.java)) {
            result.set("account_type", this.accountType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AccountType::class.java)) {
            result.set("account_type", this.accountType as Serializable)
        } else {
            throw UnsupportedOperationException(AccountType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("translation_main_room", this.translationMainRoom)
        result.set("translation_server_address", this.translationServerAddress)
        result.set("translation_server_type", this.translationServerType)
        // Stored boxed, so fromSavedStateHandle reads it as Int? and rejects null.
        result.set("popmap_id", this.popmapId)
        return result
    }

    companion object {
        /**
         * Rebuilds the arguments from a Bundle, checking the required keys in the order below. The
         * exception names the first failing key in that order; for example, a Bundle lacking both
         * uuid and type reports uuid.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): PresenterFragmentArgs {
            // Sets the class loader before any read, so that a Parcelable AccountType can be
            // unmarshalled with this class's loader.
            bundle.setClassLoader(PresenterFragmentArgs::class.java.classLoader)
            // uuid, room_id and type follow one pattern: the key must exist and its value must be
            // non-null. Otherwise an IllegalArgumentException is thrown, and its message says
            // which of the two conditions failed.
            val __uuid : String?
            if (bundle.containsKey("uuid")) {
                __uuid = bundle.getString("uuid")
                if (__uuid == null) {
                    throw IllegalArgumentException("Argument \"uuid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"uuid\" is missing and does not have an android:defaultValue")
            }
            val __roomId : String?
            if (bundle.containsKey("room_id")) {
                __roomId = bundle.getString("room_id")
                if (__roomId == null) {
                    throw IllegalArgumentException("Argument \"room_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"room_id\" is missing and does not have an android:defaultValue")
            }
            // A missing key gives the default "not used", but a key present with a null value
            // keeps null, since no null check follows.
            val __roomPassword : String?
            if (bundle.containsKey("room_password")) {
                __roomPassword = bundle.getString("room_password")
            } else {
                __roomPassword = "not used"
            }
            val __type : String?
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type")
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __accountType : AccountType?
            if (bundle.containsKey("account_type")) {
                if (Parcelable::class.java.isAssignableFrom(AccountType::class.java) ||
                        Serializable::class.java.isAssignableFrom(AccountType::class.java)) {
                    // The untyped read is cast to AccountType, so a value of another type under
                    // this key throws ClassCastException rather than IllegalArgumentException.
                    __accountType = bundle.get("account_type") as AccountType?
                } else {
                    throw UnsupportedOperationException(AccountType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__accountType == null) {
                    throw IllegalArgumentException("Argument \"account_type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"account_type\" is missing and does not have an android:defaultValue")
            }
            // The three translation keys must exist, but their values may be null. This matches
            // the nullable properties and the fact that toBundle writes these keys
            // unconditionally.
            val __translationMainRoom : String?
            if (bundle.containsKey("translation_main_room")) {
                __translationMainRoom = bundle.getString("translation_main_room")
            } else {
                throw IllegalArgumentException("Required argument \"translation_main_room\" is missing and does not have an android:defaultValue")
            }
            val __translationServerAddress : String?
            if (bundle.containsKey("translation_server_address")) {
                __translationServerAddress = bundle.getString("translation_server_address")
            } else {
                throw IllegalArgumentException("Required argument \"translation_server_address\" is missing and does not have an android:defaultValue")
            }
            val __translationServerType : String?
            if (bundle.containsKey("translation_server_type")) {
                __translationServerType = bundle.getString("translation_server_type")
            } else {
                throw IllegalArgumentException("Required argument \"translation_server_type\" is missing and does not have an android:defaultValue")
            }
            val __popmapId : Int
            if (bundle.containsKey("popmap_id")) {
                // Presence is checked first because getInt returns 0 for a missing key, which
                // would hide an absent argument. A stored value of a non-Int type also comes back
                // as 0.
                __popmapId = bundle.getInt("popmap_id")
            } else {
                throw IllegalArgumentException("Required argument \"popmap_id\" is missing and does not have an android:defaultValue")
            }
            // roomPassword is passed last to match the constructor's parameter order, not the
            // order in which it was read.
            return PresenterFragmentArgs(__uuid, __roomId, __type, __accountType, __translationMainRoom, __translationServerAddress, __translationServerType, __popmapId, __roomPassword)
        }

        /**
         * Applies the same required keys, null checks and roomPassword default as fromBundle,
         * reading through the handle's typed get instead of Bundle getters.
         */
        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PresenterFragmentArgs {
            val __uuid : String?
            if (savedStateHandle.contains("uuid")) {
                __uuid = savedStateHandle["uuid"]
                if (__uuid == null) {
                    throw IllegalArgumentException("Argument \"uuid\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"uuid\" is missing and does not have an android:defaultValue")
            }
            val __roomId : String?
            if (savedStateHandle.contains("room_id")) {
                __roomId = savedStateHandle["room_id"]
                if (__roomId == null) {
                    throw IllegalArgumentException("Argument \"room_id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"room_id\" is missing and does not have an android:defaultValue")
            }
            val __roomPassword : String?
            if (savedStateHandle.contains("room_password")) {
                __roomPassword = savedStateHandle["room_password"]
            } else {
                __roomPassword = "not used"
            }
            val __type : String?
            if (savedStateHandle.contains("type")) {
                __type = savedStateHandle["type"]
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __accountType : AccountType?
            if (savedStateHandle.contains("account_type")) {
                if (Parcelable::class.java.isAssignableFrom(AccountType::class.java) ||
                        Serializable::class.java.isAssignableFrom(AccountType::class.java)) {
                    // The typed get infers AccountType? here, so a value of another type stored
                    // under this key throws ClassCastException rather than
                    // IllegalArgumentException.
                    __accountType = savedStateHandle["account_type"]
                } else {
                    throw UnsupportedOperationException(AccountType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__accountType == null) {
                    throw IllegalArgumentException("Argument \"account_type\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"account_type\" is missing and does not have an android:defaultValue")
            }
            val __translationMainRoom : String?
            if (savedStateHandle.contains("translation_main_room")) {
                __translationMainRoom = savedStateHandle["translation_main_room"]
            } else {
                throw IllegalArgumentException("Required argument \"translation_main_room\" is missing and does not have an android:defaultValue")
            }
            val __translationServerAddress : String?
            if (savedStateHandle.contains("translation_server_address")) {
                __translationServerAddress = savedStateHandle["translation_server_address"]
            } else {
                throw IllegalArgumentException("Required argument \"translation_server_address\" is missing and does not have an android:defaultValue")
            }
            val __translationServerType : String?
            if (savedStateHandle.contains("translation_server_type")) {
                __translationServerType = savedStateHandle["translation_server_type"]
            } else {
                throw IllegalArgumentException("Required argument \"translation_server_type\" is missing and does not have an android:defaultValue")
            }
            // Read as Int? because the handle stores a boxed value. A null under this key is
            // rejected, unlike the nullable translation strings.
            val __popmapId : Int?
            if (savedStateHandle.contains("popmap_id")) {
                __popmapId = savedStateHandle["popmap_id"]
                if (__popmapId == null) {
                    throw IllegalArgumentException("Argument \"popmap_id\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"popmap_id\" is missing and does not have an android:defaultValue")
            }
            return PresenterFragmentArgs(__uuid, __roomId, __type, __accountType, __translationMainRoom, __translationServerAddress, __translationServerType, __popmapId, __roomPassword)
        }
    }
}
