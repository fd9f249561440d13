/*
 * Stand-in for NiceVideoPlayer's TxVideoPlayerController, as changed in the project's fork of
 * com.xiao.nicevideoplayer:nicevideoplayer (not served by Maven Central): the controls over the
 * player, a cover image with a play button in the middle, and a bar with a back button, the
 * title, the length and a full-screen button. The buttons only report to the
 * OnControllerClickListener (the fork's listener; its member names here are taken from what the
 * project does in them), and the listener hears onPlaying when the player starts playing. The
 * cover and the play button hide while the player plays and come back when it pauses or ends.
 * The type given to the constructor is kept; it changes nothing that is drawn here.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TxVideoPlayerController extends NiceVideoPlayerController {

    public interface OnControllerClickListener {
        /** The back button. */
        void onBackClick();

        /** The full-screen button. */
        void onFullScreenClick();

        /** The play button; the listener starts the player itself. */
        void onStartClick();

        /** The player has started playing. */
        void onPlaying();
    }

    private final int type;
    private final ImageView image;
    private final TextView start;
    private final TextView title;
    private final TextView length;
    private OnControllerClickListener clickListener;

    public TxVideoPlayerController(Context context, int type) {
        super(context);
        this.type = type;
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0x80000000);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = button(context, "返回");
        title = button(context, null);
        length = button(context, null);
        TextView fullScreen = button(context, "全屏");
        bar.addView(back);
        bar.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(length);
        bar.addView(fullScreen);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        start = button(context, "播放");
        addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onBackClick();
                }
            }
        });
        fullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onFullScreenClick();
                }
            }
        });
        start.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onStartClick();
                }
            }
        });
    }

    private static TextView button(Context context, String text) {
        TextView view = new TextView(context);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0x80000000);
        view.setText(text);
        return view;
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    /** The length in milliseconds, shown as minutes and seconds. */
    public void setLenght(long length) {
        long seconds = length / 1000;
        this.length.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
    }

    public ImageView imageView() {
        return image;
    }

    public void setControllerClickListener(OnControllerClickListener listener) {
        clickListener = listener;
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        boolean playing = playState != NiceVideoPlayer.STATE_PAUSED && playState != NiceVideoPlayer.STATE_IDLE
                && playState != NiceVideoPlayer.STATE_COMPLETED;
        image.setVisibility(playing ? GONE : VISIBLE);
        start.setVisibility(playing ? GONE : VISIBLE);
        start.setText(playState == NiceVideoPlayer.STATE_COMPLETED ? "重新播放" : "播放");
        if (playState == NiceVideoPlayer.STATE_PLAYING && clickListener != null) {
            clickListener.onPlaying();
        }
    }
}
