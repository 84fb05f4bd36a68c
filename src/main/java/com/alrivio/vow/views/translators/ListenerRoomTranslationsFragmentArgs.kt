/*
 * Carries the arguments for a translations screen and converts them to and from a Bundle or a
 * SavedStateHandle, using the keys "state", "type", "translators", "available_languages" and
 * "has_audios" in both directions. state and type are required, so the readers throw when either
 * is missing or null. When absent, translators and availableLanguages fall back to null and
 * hasAudios to false. Writers choose Parcelable or Serializable storage by checking the declared
 * class, and readers rebuild the Room array element by element.
 */
package com.alrivio.vow.views.translators

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.alrivio.vow.rest.models.Room
import com.alrivio.vow.views.joinstream.remote.JoinRemoteState
import java.io.Serializable

/**
 * Because Kotlin arrays don't override equals, the generated equals and hashCode compare
 * translators by reference.
 */
data class ListenerRoomTranslationsFragmentArgs(
  public val state: JoinRemoteState,
  public val type: String,
  public val translators: Array<Room>? = null,
  public val availableLanguages: AvailableLanguages? = null,
  public val hasAudios: Boolean = false,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not the value, so every call takes the same branch; a
    // type with neither interface would make every call throw.
    if (Parcelable::class.java.isAssignableFrom(JoinRemoteState::class.java)) {
      result.putParcelable("state", this.state as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(JoinRemoteState::class.java)) {
      result.putSerializable("state", this.state as Serializable)
    } else {
      throw UnsupportedOperationException(JoinRemoteState::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("type", this.type)
    // A null array is still stored under its key, so fromBundle finds the key and takes its null
    // branch, again yielding null.
    result.putParcelableArray("translators", this.translators)
    // Unlike state, this has no throwing else branch. A type matching neither interface would
    // simply leave the key out, and the readers would default it to null.
    if (Parcelable::class.java.isAssignableFrom(AvailableLanguages::class.java)) {
      result.putParcelable("available_languages", this.availableLanguages as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(AvailableLanguages::class.java)) {
      result.putSerializable("available_languages", this.availableLanguages as
          Serializable?)
    }
    result.putBoolean("has_audios", this.hasAudios)
    return result
  }

  /**
   * Writes the same keys and branches as toBundle, but puts the typed values into a
   * SavedStateHandle instead.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(JoinRemoteState::class.java)) {
      result.set("state", this.state as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(JoinRemoteState::class.java)) {
      result.set("state", this.state as Serializable)
    } else {
      throw UnsupportedOperationException(JoinRemoteState::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("type", this.type)
    // Stored as Array<Room>; fromSavedStateHandle reads it back as Array<Parcelable> and casts
    // each element.
    result.set("translators", this.translators)
    if (Parcelable::class.java.isAssignableFrom(AvailableLanguages::class.java)) {
      result.set("available_languages", this.availableLanguages as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(AvailableLanguages::class.java)) {
      result.set("available_languages", this.availableLanguages as Serializable?)
    }
    result.set("has_audios", this.hasAudios)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ListenerRoomTranslationsFragmentArgs {
      // Unparcelling uses this class's loader, so app types such as JoinRemoteState and Room can
      // be found when the Bundle is read.
      bundle.setClassLoader(ListenerRoomTranslationsFragmentArgs::class.java.classLoader)
      val __state : JoinRemoteState?
      if (bundle.containsKey("state")) {
        if (Parcelable::class.java.isAssignableFrom(JoinRemoteState::class.java) ||
            Serializable::class.java.isAssignableFrom(JoinRemoteState::class.java)) {
          // bundle.get returns an untyped value, so a value of another type under "state" fails
          // this cast with ClassCastException.
          __state = bundle.get("state") as JoinRemoteState?
        } else {
          throw UnsupportedOperationException(JoinRemoteState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__state == null) {
          throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue")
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
      val __translators : Array<Room>?
      if (bundle.containsKey("translators")) {
        // After parcelling, getParcelableArray yields Parcelable[] rather than Room[], so the
        // elements are copied and cast one at a time. For example, three stored rooms become a
        // fresh Array<Room> of size 3. A non-Room element throws ClassCastException.
        val tempArray0 = bundle.getParcelableArray("translators")
        if (tempArray0 != null) {
          var tempArray1 = ArrayList<Room>(tempArray0.size)
          for (element in tempArray0)  {
            tempArray1.add(element as Room)
          }
          __translators = tempArray1.toTypedArray()
        } else {
          __translators = null
        }
      } else {
        __translators = null
      }
      val __availableLanguages : AvailableLanguages?
      if (bundle.containsKey("available_languages")) {
        if (Parcelable::class.java.isAssignableFrom(AvailableLanguages::class.java) ||
            Serializable::class.java.isAssignableFrom(AvailableLanguages::class.java)) {
          // An explicit null under this key is accepted and gives null, unlike state.
          __availableLanguages = bundle.get("available_languages") as AvailableLanguages?
        } else {
          throw UnsupportedOperationException(AvailableLanguages::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __availableLanguages = null
      }
      val __hasAudios : Boolean
      // A missing key means false. getBoolean would also return false here, so this branch only
      // spells out the default.
      if (bundle.containsKey("has_audios")) {
        __hasAudios = bundle.getBoolean("has_audios")
      } else {
        __hasAudios = false
      }
      return ListenerRoomTranslationsFragmentArgs(__state, __type, __translators, __availableLanguages, __hasAudios)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ListenerRoomTranslationsFragmentArgs {
      // Applies the same rules as fromBundle: state and type must be present and non-null, and the
      // other arguments get defaults.
      val __state : JoinRemoteState?
      if (savedStateHandle.contains("state")) {
        if (Parcelable::class.java.isAssignableFrom(JoinRemoteState::class.java) ||
            Serializable::class.java.isAssignableFrom(JoinRemoteState::class.java)) {
          __state = savedStateHandle.get<JoinRemoteState?>("state")
        } else {
          throw UnsupportedOperationException(JoinRemoteState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__state == null) {
          throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue")
      }
      val __type : String?
      if (savedStateHandle.contains("type")) {
        __type = savedStateHandle.get<String?>("type")
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __translators : Array<Room>?
      if (savedStateHandle.contains("translators")) {
        // Reading as Array<Parcelable> covers both an Array<Room> set directly and a Parcelable
        // array restored from a Bundle. Each element is then cast to Room.
        val tempArray0 = savedStateHandle.get<Array<Parcelable>?>("translators")
        if (tempArray0 != null) {
          var tempArray1 = ArrayList<Room>(tempArray0.size)
          for (element in tempArray0)  {
            tempArray1.add(element as Room)
          }
          __translators = tempArray1.toTypedArray()
        } else {
          __translators = null
        }
      } else {
        __translators = null
      }
      val __availableLanguages : AvailableLanguages?
      if (savedStateHandle.contains("available_languages")) {
        if (Parcelable::class.java.isAssignableFrom(AvailableLanguages::class.java) ||
            Serializable::class.java.isAssignableFrom(AvailableLanguages::class.java)) {
          __availableLanguages = savedStateHandle.get<AvailableLanguages?>("available_languages")
        } else {
          throw UnsupportedOperationException(AvailableLanguages::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __availableLanguages = null
      }
      val __hasAudios : Boolean?
      if (savedStateHandle.contains("has_audios")) {
        __hasAudios = savedStateHandle.get<Boolean?>("has_audios")
        if (__hasAudios == null) {
          throw IllegalArgumentException("Argument \"has_audios\" of type boolean does not support null values")
        }
      } else {
        __hasAudios = false
      }
      return ListenerRoomTranslationsFragmentArgs(__state, __type, __translators, __availableLanguages, __hasAudios)
    }
  }
}
