/*
 * Plays one video. The title and address come from the intent extras, and the address passes
 * through FormatUtils.toImageUrl before it is parsed. Playback starts at once, with a
 * MediaController for the user's controls.
 */
package com.jalrolia.gamepower.module.video_player;

import android.net.Uri;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.utils.FormatUtils;

public class VideoPlayerActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_page_return).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_page_title)).setText(getIntent().getStringExtra("video_title"));
        VideoView videoView = findViewById(R.id.vv_video_player);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(FormatUtils.toImageUrl(getIntent().getStringExtra("video_url"))));
        videoView.start();
    }
}
