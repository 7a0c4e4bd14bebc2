/*
 * Provides an overlay control for a video player that shows the thumbnail, a loading spinner and a
 * play button according to the play state, and a tap toggles pause and play. onTouchEvent claims
 * each touch on the down event and, on a release within the touch slop, calls performClick, which
 * runs the click listener set in the constructor. Taps do nothing until attach supplies the player
 * wrapper.
 */
package net.ixvera.proxy.baby.ui.plugins;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.victor.loading.rotate.RotateLoading;

import net.ixvera.proxy.baby.common.R;

import unnamed.VideoControlComponent;
import unnamed.VideoPlayerWrapper;
import unnamed.VideoPlayerView;

public class TikTokView extends FrameLayout implements VideoControlComponent {
  public final RotateLoading loadingView;
  public final ImageView thumbView;
  public final ImageView playButton;
  public VideoPlayerWrapper player;
  public int downX;
  public int downY;
  public final int touchSlop;

  public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller,
        this, true);
    loadingView = findViewById(R.id.rotate_loading);
    thumbView = findViewById(R.id.iv_thumb);
    playButton = findViewById(R.id.play_btn);
    // The spinner runs from creation until the prepared state stops and hides it.
    loadingView.start();

    setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        // Before attach, player is null and taps are ignored.
        if (player != null) {
          if (player.isPlaying()) {
            player.mediaPlayer.pause();
          } else {
            player.mediaPlayer.start();
          }
        }
      }
    });
    touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
  }

  @Override
  public void onPlayStateChanged(int playState) {
    // Other states leave the views unchanged.
    switch (playState) {
      case VideoPlayerView.STATE_IDLE:
        thumbView.setVisibility(VISIBLE);
        loadingView.setVisibility(VISIBLE);
        loadingView.start();
        playButton.setVisibility(GONE);
        break;
      // The prepared state hides only the spinner; the thumbnail stays until playback starts.
      case VideoPlayerView.STATE_PREPARED:
        loadingView.stop();
        loadingView.setVisibility(GONE);
        break;
      case VideoPlayerView.STATE_PLAYING:
        thumbView.setVisibility(GONE);
        playButton.setVisibility(GONE);
        break;
      case VideoPlayerView.STATE_PAUSED:
        thumbView.setVisibility(GONE);
        playButton.setVisibility(VISIBLE);
        break;
      // On error only a toast appears; the other views keep their current state.
      case VideoPlayerView.STATE_ERROR:
        Toast.makeText(getContext(), "error", Toast.LENGTH_SHORT).show();
        break;
    }
  }

  @Override
  public void attach(@NonNull VideoPlayerWrapper wrapper) {
    this.player = wrapper;
  }

  /**
   * Lock and player-mode changes do not affect this overlay.
   */
  @Override
  public void onLockStateChanged(boolean isLock) {

  }

  @Override
  public void onPlayerStateChanged(int playerState) {

  }

  @Override
  public View getView() {
    return this;
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        downX = (int) event.getX();
        downY = (int) event.getY();
        // Returning true for the down event makes this view receive the matching up event.
        return true;
      case MotionEvent.ACTION_UP:
        int x = (int) event.getX();
        int y = (int) event.getY();
        int detX = Math.abs(x - downX);
        int detY = Math.abs(y - downY);
        // Both axes must stay under the slop. With a slop of 16, a drift of 10 px by 3 px still
        // counts as a tap, while a drift of 20 px does not.
        if (detX < touchSlop && detY < touchSlop) {
          performClick();
        }

        break;
    }
    return false;
  }
}
