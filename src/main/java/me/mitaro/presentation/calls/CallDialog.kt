/*
 * Shows one call's details in a bottom sheet and, for incoming or outgoing calls with a unique id,
 * streams and plays the call recording. The init block fills the detail and menu rows, then picks
 * a branch by dial status or call type that sets which rows are visible and may call
 * preparePlayer. Once the player is prepared, the play button, seek bar, completion and buffering
 * listeners drive playback, and a main-thread Handler repeats playerUpdater every second while
 * audio plays. Dismissing the sheet stops and releases the player, and isReleased keeps onPause
 * from using a released player.
 */
package me.mitaro.presentation.calls

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetDialog

import me.mitaro.R
import me.mitaro.databinding.CallDialogBinding
import me.mitaro.domain.models.Call
import me.mitaro.util.DateFormatter
import me.mitaro.util.TimeFormatter
import me.mitaro.util.UIUtils

/**
 * The callbacks are passed in by the host: deal taps send the deal id and title, call-back taps
 * send the external number, and onDismiss runs after any player cleanup.
 */
class CallDialog(
    context: Context,
    call: Call,
    onDealClick: (Int, String) -> Unit,
    onCallBackClick: (String) -> Unit,
    onDismiss: () -> Unit
) : BottomSheetDialog(context) {

    /**
     * Set to true by stopPlayer and back to false once a new player finishes preparing; onPause
     * reads it.
     */
    var isReleased = false
    /**
     * Only assigned in preparePlayer, so it stays uninitialized for missed calls, calls with no
     * unique id, and calls whose status and type match no branch.
     */
    lateinit var player: MediaPlayer
    /**
     * Bound to the main looper, so playerUpdater updates views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    lateinit var binding: CallDialogBinding

    init {
        binding = CallDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setOnDismissListener {
            // The initialization check is needed because many dialogs never create a player.
            if (::player.isInitialized) stopPlayer()
            onDismiss.invoke()
        }
        // Update view
        with(binding) {
            callDetailLayout.tvPhoneId.text = context.getString(R.string.call_item_phone_id, call.phoneId)
            callPlayerLayout.tvTotalDuration.text = context.getString(R.string.call_player_layout_starting_time)
            // Time and date are each parsed from the server format; if the start value is null or
            // cannot be parsed, the text is set to null.
            callDetailLayout.tvTime.text = call.start
                ?.let { DateFormatter.parseDate(it, DateFormatter.SERVER_DATE_TIME_FORMAT) }
                ?.let { DateFormatter.formatDate(it, DateFormatter.TIME_FORMAT) }
            callDetailLayout.tvDate.text = call.start
                ?.let { DateFormatter.parseDate(it, DateFormatter.SERVER_DATE_TIME_FORMAT) }
                ?.let { DateFormatter.formatDate(it, DateFormatter.DATE_WITH_MONTH_FORMAT) }
            // With no deal, the deal row keeps its layout text and gets no click listener.
            call.deal?.let { deal ->
                callMenuLayout.tvDeal.text = deal.title
                callMenuLayout.tvDeal.setOnClickListener {
                    onDealClick(deal.id, deal.title)
                    dismiss()
                }
            }
            // The username row is shown only when the user exists and has a non-empty first name.
            call.user?.let { user ->
                if (user.firstName.isNullOrEmpty().not()) {
                    callDetailLayout.tvUsername.text = context.getString(R.string.call_detail_layout_username, user.firstName)
                    callDetailLayout.tvUsername.visibility = View.VISIBLE
                } else {
                    callDetailLayout.tvUsername.visibility = View.GONE
                }
            } ?: run { callDetailLayout.tvUsername.visibility = View.GONE }

            // A local flag captured by the click lambda; it starts false, which matches the hidden
            // menu set by the incoming and outgoing branches.
            var needShowMenu = false
            callDetailLayout.clDetailContainer.setOnClickListener {
                needShowMenu = !needShowMenu
                if (needShowMenu) {
                    callMenuLayout.llMenuContainer.visibility = View.VISIBLE
                    callDetailLayout.ivToggle.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_down_arrow))
                } else {
                    callMenuLayout.llMenuContainer.visibility = View.GONE
                    callDetailLayout.ivToggle.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_up_arrow))
                }
            }
        }

        when {
            // Missed status is checked first, so a missed call takes the missed branch even when
            // its type is incoming. If no branch matches, visibility stays as the layout defines
            // it.
            DialStatus.MISSED.values.contains(call.dialStatus) -> handleMissedCall(context, call, onCallBackClick)
            CallType.INCOMING.value == call.type -> handleIncomingCall(context, call, onCallBackClick)
            CallType.OUTGOING.value == call.type -> handleOutgoingCall(context, call)
        }

    }

    private fun handleMissedCall(
        context: Context,
        call: Call,
        onCallBackClick: (String) -> Unit
    ) {
        with(binding) {
            if (call.externalNumber.isNullOrEmpty()) callMenuLayout.tvCallBack.visibility = View.GONE
            else {
                callMenuLayout.tvCallBack.visibility = View.VISIBLE
                callMenuLayout.tvCallBack.setOnClickListener {
                    onCallBackClick(call.externalNumber)
                    dismiss()
                }
            }
            callDetailLayout.tvCallType.text = context.getString(R.string.call_detail_layout_missed_title)
            callDetailLayout.ivToggle.visibility = View.GONE
            callMenuLayout.llMenuContainer.visibility = View.VISIBLE
            callPlayerLayout.clPlayerContainer.visibility = View.GONE
            // setOnClickListener in init marks the view clickable, so this must run after it to
            // stop taps from toggling the menu.
            callDetailLayout.clDetailContainer.isClickable = false
        }
    }

    private fun handleIncomingCall(
        context: Context,
        call: Call,
        onCallBackClick: (String) -> Unit
    ) {
        with(binding) {
            if (call.externalNumber.isNullOrEmpty()) callMenuLayout.tvCallBack.visibility = View.GONE
            else {
                callMenuLayout.tvCallBack.visibility = View.VISIBLE
                callMenuLayout.tvCallBack.setOnClickListener {
                    onCallBackClick(call.externalNumber)
                    dismiss()
                }
            }
            callDetailLayout.tvCallType.text = context.getString(R.string.call_detail_layout_incoming_title)
            callDetailLayout.ivToggle.visibility = View.VISIBLE
            callMenuLayout.llMenuContainer.visibility = View.GONE
            callPlayerLayout.clPlayerContainer.visibility = View.VISIBLE
            callDetailLayout.clDetailContainer.isClickable = true
            // Without a unique id there is nothing to stream, so the player stays uninitialized.
            call.uniqueId?.let { preparePlayer(context, it) }
        }
    }

    private fun handleOutgoingCall(context: Context, call: Call) {
        with(binding) {
            callDetailLayout.tvCallType.text = context.getString(R.string.call_detail_layout_outgoing_title)
            callDetailLayout.ivToggle.visibility = View.VISIBLE
            callMenuLayout.llMenuContainer.visibility = View.GONE
            callMenuLayout.tvCallBack.visibility = View.GONE
            callPlayerLayout.clPlayerContainer.visibility = View.VISIBLE
            // This overrides the username visibility set in init, so outgoing calls never show the
            // name.
            callDetailLayout.tvUsername.visibility = View.GONE
            call.uniqueId?.let { preparePlayer(context, it) }
        }
    }

    private fun preparePlayer(context: Context, audioId: String) {

        val playerLayout = binding.callPlayerLayout

        player = MediaPlayer()
        // The play button stays hidden and the spinner stays visible until the prepared listener
        // swaps them.
        playerLayout.ibPlayPause.visibility = View.INVISIBLE
        playerLayout.pbLoading.visibility = View.VISIBLE
        // A maximum of 100 makes both progress and the buffering secondary progress act as
        // percentages.
        playerLayout.skbTimeline.max = 100
        try {
            player.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
            val baseUrl = "https://pbx.example/monitor/"
            // The stream address is the fixed base followed by the audio id and an .mp3 extension.
            val audioUrl = "$baseUrl$audioId.mp3"
            player.setDataSource(audioUrl)
            player.setOnPreparedListener {
                isReleased = false
                // Duration is in milliseconds, so 125000 ms becomes 125 seconds for the label.
                val totalDuration = player.duration/1000
                playerLayout.tvTotalDuration.text = TimeFormatter.timeDuration(totalDuration)
                playerLayout.skbTimeline.setOnSeekBarChangeListener(object :
                    SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                        if (fromUser) {
                            val audioPosition = seekBar.progress
                            // Integer math, for example with a duration of 90500 ms: 90500 / 100 =
                            // 905, and at progress 40 the seek goes to 36200 ms.
                            player.seekTo(player.duration / 100 * audioPosition)
                            val curTime = player.currentPosition / 1000
                            playerLayout.tvCurrentTime.text = TimeFormatter.timeDuration(curTime)
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {}
                    override fun onStopTrackingTouch(seekBar: SeekBar) {}
                })
                playerLayout.ibPlayPause.setOnClickListener {
                    if (player.isPlaying) pausePlayer()
                    else startPlayer()
                }
                // On completion the player rewinds to the start and shows the play icon; it does
                // not begin playing again.
                player.setOnCompletionListener { restartPlayer() }
                player.setOnBufferingUpdateListener { _: MediaPlayer?, percent: Int ->
                    playerLayout.skbTimeline.secondaryProgress = percent
                }
                playerLayout.ibPlayPause.visibility = View.VISIBLE
                playerLayout.pbLoading.visibility = View.GONE
            }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            player.setOnErrorListener { _: MediaPlayer?, _: Int, _: Int ->
                player.reset()
                showPlaybackError(context)
                true
            }
            // Preparation runs asynchronously; the prepared listener above finishes the setup when
            // the stream is ready.
            player.prepareAsync()
        } catch (e: Exception) {
            player.reset()
            showPlaybackError(context)
        }
    }

    internal fun startPlayer() {
        player.start()
        binding.callPlayerLayout.ibPlayPause.setImageDrawable(
            ContextCompat.getDrawable(context, R.drawable.ic_pause_circle_36)
        )
        // Starts the once-a-second refresh loop.
        updatePlayer()
    }

    /**
     * Each tick refreshes the seek bar, schedules the next tick, then sets the current-time label,
     * so the label first changes one second after play.
     */
    private val playerUpdater: Runnable = object : Runnable {
        override fun run() {
            updatePlayer()
            val curTime = player.currentPosition / 1000
            binding.callPlayerLayout.tvCurrentTime.text = TimeFormatter.timeDuration(curTime)
        }
    }

    /**
     * The loop continues only while the player is playing. For example, at 30000 ms of 120000 ms,
     * progress is (100 × 0.25) = 25.
     */
    private fun updatePlayer() {
        if (player.isPlaying) {
            val seekTimeline =
                (100 * (player.currentPosition.toFloat() / player.duration)).toInt()
            binding.callPlayerLayout.skbTimeline.progress = seekTimeline
            handler.postDelayed(playerUpdater, 1000L)
        }
    }

    internal fun pausePlayer() {
        // Removing the pending tick first keeps the timeline from being refreshed after the pause.
        handler.removeCallbacks(playerUpdater)
        player.pause()
        binding.callPlayerLayout.ibPlayPause.setImageDrawable(
            ContextCompat.getDrawable(context, R.drawable.ic_play_circle_36)
        )
    }

    private fun stopPlayer() {
        // Callbacks are removed before release so a pending tick never calls into the released
        // player.
        handler.removeCallbacks(playerUpdater)
        player.stop()
        player.reset()
        player.release()
        this.isReleased = true
    }

    internal fun restartPlayer() {
        binding.callPlayerLayout.skbTimeline.progress = 0
        player.seekTo(0)
        binding.callPlayerLayout.ibPlayPause.setImageDrawable(
            ContextCompat.getDrawable(context, R.drawable.ic_play_circle_36)
        )
    }

    internal fun showPlaybackError(context: Context) {
        // Uses a snackbar on the dialog window when one exists; otherwise falls back to a short
        // toast.
        window?.decorView?.let {
            UIUtils.showSnackbar(
                it,
                context.getString(R.string.call_dialog_playback_error)
            )
        } ?: Toast.makeText(
            context,
            context.getString(R.string.call_dialog_playback_error),
            Toast.LENGTH_SHORT
        ).show()
        // Hides the spinner so it does not keep showing after a failed load.
        binding.callPlayerLayout.pbLoading.visibility = View.GONE
    }

    fun onPause() {
        // Pauses only when a player was created and has not been released, and only if it is
        // currently playing.
        if (::player.isInitialized && !isReleased) {
            if (player.isPlaying) pausePlayer()
        }
    }
}
