/*
 * Shows audio items in a RecyclerView, with each row's look and click handling chosen from its
 * play state. The adapter keeps a read-only list that updateAudios replaces whole, or that
 * updateAudio changes one item at a time, matched by audioId. onBindViewHolder gives the item at a
 * position to AudioViewHolder.set. Because holders are reused, set first resets every indicator
 * and listener and then applies the state. Taps and long presses go back to the caller through
 * OnClickListener.
 */
package com.alrivio.vow.views.presenter.remoteaudios

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.alrivio.vow.R
import com.alrivio.vow.databinding.AudioPresenterListItemBinding
import com.alrivio.vow.utils.getSafe
import com.alrivio.vow.utils.layoutInflater

class AudioListAdapter(private val onClickListener: OnClickListener) :
    RecyclerView.Adapter<AudioListAdapter.AudioViewHolder>() {
    /**
     * Is swapped for a new list and never changed in place. It starts empty, so the item count is
     * 0 until the first update.
     */
    private var audios = listOf<AudioUiModel>()

    interface OnClickListener {
        fun onClickAudio(audio: AudioUiModel)
    }

    fun updateAudios(audios: List<AudioUiModel>) {
        this.audios = audios
        // Redraws every row, because no diff between the old and new lists is computed.
        notifyDataSetChanged()
    }

    fun updateAudio(audio: AudioUiModel) {
        // Builds a new list of the same size and order in which only the item whose id matches is
        // swapped. If no id matches, the contents stay as they were.
        val updatedAudios = audios.map {
            if (it.audioId == audio.audioId) audio else it
        }
        this.audios = updatedAudios
        // Finds the position by data-class equality on the new list, which is the slot of the item
        // whose id matched.
        notifyItemChanged(this.audios.indexOf(audio))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioViewHolder {
        return AudioViewHolder.instance(parent, onClickListener)
    }

    override fun getItemCount(): Int = audios.size

    override fun onBindViewHolder(holder: AudioViewHolder, position: Int) {
        // Skips binding when getSafe yields null for this position.
        val audio = audios.getSafe(position) ?: return
        audios.firstOrNull { it.audioId == audio.audioId }!!.state
        holder.set(audio)
    }

    class AudioViewHolder(
        binding: AudioPresenterListItemBinding,
        private val clickListener: OnClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        private var audio: AudioUiModel? = null
        private val textviewAudioTitle: TextView = binding.textviewAudioTitle
        private val imageviewPlayState: ImageView = binding.imageviewPlayState
        private val startingProgress: ProgressBar = binding.startingProgress
        private val lottieEqualizer: LottieAnimationView = binding.lottieEqualizer
        private val timeLeftText: TextView = binding.timeLeftText
        private val timeTotalText: TextView = binding.timeTotalText
        private val timeText: TextView = binding.timeText
        private val audioProgressView: ProgressBar = binding.audioProgress

        fun set(audio: AudioUiModel) {
            this.audio = audio
            textviewAudioTitle.text = audio.name

            // Resets the tint to primary on every bind, because the PLAYED branch turns a reused
            // holder's icon green.
            imageviewPlayState.setColorFilter(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.colorPrimary
                )
            )
            // Hides both indicators and clears both listeners, so a recycled row keeps nothing
            // from its previous item. Each branch below turns back on only what its state needs.
            imageviewPlayState.visibility = View.GONE
            lottieEqualizer.visibility = View.GONE
            itemView.setOnClickListener(null)
            itemView.setOnLongClickListener(null)

            // Is wider than AudioUiModel.isPlaying because it also counts any progress above zero.
            // For example, PLAYED with progress 40 gives true and shows the progress layout.
            // PREPARING with progress 0 gives false, which shows the plain total time and the
            // white background.
            val isPlaying = audio.state.progress > 0 || audio.state.playState == PlayState.PLAYING
            timeLeftText.text = audio.state.timeLeft
            // The playing layout shows time left, the progress bar and the total time. Otherwise
            // only timeText shows the total.
            timeLeftText.visibility = if (isPlaying) View.VISIBLE else View.GONE
            audioProgressView.visibility = if (isPlaying) View.VISIBLE else View.GONE
            audioProgressView.progress = audio.state.progress
            timeText.text = audio.totalTime
            timeText.visibility = if (isPlaying.not()) View.VISIBLE else View.GONE
            timeTotalText.text = audio.totalTime
            timeTotalText.visibility = if (isPlaying) View.VISIBLE else View.GONE

            itemView.background = ResourcesCompat.getDrawable(
                itemView.context.resources,
                if (isPlaying) {
                    R.drawable.shape_rect_round_gray_20_and_gray_stroke
                } else {
                    R.drawable.shape_rect_round_white_and_gray_stroke
                },
                null
            )

            // Only NEVER_PLAYED starts playback on a tap, and only PLAYED replays on a long press.
            // The other states attach no handler that acts.
            when (audio.state.playState) {
                PlayState.NEVER_PLAYED -> {
                    imageviewPlayState.visibility = View.VISIBLE
                    imageviewPlayState.setImageResource(R.drawable.ic_audios)
                    itemView.setOnClickListener { clickListener.onClickAudio(audio) }
                    startingProgress.visibility = View.GONE
                }
                PlayState.PLAYING, PlayState.PREPARING -> {
                    lottieEqualizer.visibility = View.VISIBLE
                    // Sets an empty listener, so the row still takes taps but does nothing with
                    // them while it plays or prepares.
                    itemView.setOnClickListener { }
                    startingProgress.visibility = View.GONE
                }
                PlayState.PLAYED -> {
                    imageviewPlayState.visibility = View.VISIBLE
                    imageviewPlayState.setImageResource(R.drawable.ic_check_circle_black)
                    imageviewPlayState.setColorFilter(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.colorGreen
                        )
                    )
                    itemView.setOnLongClickListener {
                        clickListener.onClickAudio(audio)
                        // Returns true to mark the long press as consumed.
                        true
                    }
                    startingProgress.visibility = View.GONE
                }
                else -> {}
            }
        }

        companion object {
            /**
             * Inflates with attachToRoot false, because RecyclerView attaches the item view
             * itself.
             */
            fun instance(parent: ViewGroup, clickListener: OnClickListener): AudioViewHolder {
                val binding = AudioPresenterListItemBinding.inflate(
                    parent.layoutInflater,
                    parent,
                    false
                )
                return AudioViewHolder(binding, clickListener)
            }
        }
    }
}
