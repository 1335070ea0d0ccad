/*
 * Links a SeekBar to playback in PlayActivity. During a user drag it fills the two time labels
 * from the bar's progress and the player's duration. On touch start it marks the activity as
 * dragging, and on release it clears the flag and seeks the service's MediaPlayer to the bar's
 * progress. The player therefore moves only when the finger lifts, not on every progress change.
 */
package com.cyvalio.splash.ui;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import com.cyvalio.mflsd.databinding.ActivtyPlayBinding;
import com.cyvalio.mflsd.splash.service.AudioService;

public final class PlayProgressListener implements SeekBar.OnSeekBarChangeListener {
    public final PlayActivity activity;

    public PlayProgressListener(PlayActivity activity) {
        this.activity = activity;
    }

    // while the user drags, show the dragged position and the total duration
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code is ignored, so only the user's drag rewrites the labels.
        if (fromUser) {
            PlayActivity playActivity = this.activity;
            AudioService audioService = playActivity.audioService;
            // The duration stays 0 when there is no service or no player, so the total label then
            // shows formatTime(0).
            int duration = 0;
            if (audioService != null) {
                MediaPlayer mediaPlayer = audioService.mediaPlayer;
                if (mediaPlayer != null) {
                    duration = mediaPlayer.getDuration();
                }
            }
            String currentTime = PlayActivity.formatTime(progress);
            String totalTime = PlayActivity.formatTime(duration);
            ActivtyPlayBinding binding = (ActivtyPlayBinding) playActivity.getBinding();
            binding.textView7.setText(String.valueOf(currentTime));
            String totalText = String.valueOf(totalTime);
            binding.textView9.setText(totalText);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // isDraggingSeekBar stays true for the whole drag and is cleared when the touch ends.
        this.activity.isDraggingSeekBar = true;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        PlayActivity playActivity = this.activity;
        // With a null SeekBar the progress stays 0, and the player is sent to the start.
        int progress = 0;
        playActivity.isDraggingSeekBar = false;
        AudioService audioService = playActivity.audioService;
        if (audioService != null) {
            if (seekBar != null) {
                progress = seekBar.getProgress();
            }
            MediaPlayer mediaPlayer = audioService.mediaPlayer;
            if (mediaPlayer != null) {
                // The bar's progress is used directly as the MediaPlayer position in milliseconds,
                // the same unit as the duration shown while dragging.
                mediaPlayer.seekTo(progress);
            }
        }
    }
}
