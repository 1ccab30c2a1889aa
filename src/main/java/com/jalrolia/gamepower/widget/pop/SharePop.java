/*
 * A share sheet built in code: a dimmed full-size overlay with a white panel of text rows along
 * the bottom. It starts hidden. show and dismiss toggle visibility and report to an optional
 * ShareListener, and a tap on a row closes the sheet before calling that row's callback. Taps on
 * the backdrop only dismiss.
 */
package com.jalrolia.gamepower.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SharePop extends FrameLayout {
    private ShareListener listener;

    public SharePop(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        // 0x80000000 is black at alpha 128 of 255, about half opacity.
        setBackgroundColor(0x80000000);
        setOnClickListener(v -> dismiss());
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        // Bottom gravity pins the panel to the overlay's lower edge.
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Array order fixes each row's index, which onAction's switch maps to a callback.
        // Reordering here means reordering the cases.
        String[] names = {"分享链接", "微信好友", "朋友圈", "微博", "QQ空间", "复制链接", "举报", "取消"};
        for (int i = 0; i < names.length; i++) {
            TextView item = new TextView(context);
            item.setText(names[i]);
            item.setGravity(Gravity.CENTER);
            item.setTextSize(15);
            item.setPadding(0, 30, 0, 30);
            // A per-iteration copy, because the lambda cannot capture the changing loop variable.
            int action = i;
            item.setOnClickListener(v -> onAction(action));
            panel.addView(item);
        }
    }

    private void onAction(int action) {
        // Dismissing first means onDismiss fires before the chosen action's callback.
        dismiss();
        // With no listener, a row tap only hides the sheet.
        if (listener == null) return;
        // The last row, index 7, has no case, so tapping it only dismisses.
        switch (action) {
            case 0: listener.onShareLink(); break;
            case 1: listener.onShareToFriend(); break;
            case 2: listener.onShareToCircle(); break;
            case 3: listener.onShareToWeibo(); break;
            case 4: listener.onShareLinkToZone(); break;
            case 5: listener.onCopyLink(); break;
            case 6: listener.onReport(); break;
        }
    }

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    public void show() {
        // There is no visibility guard, so onShow fires on every call, even if the sheet is
        // already visible.
        setVisibility(VISIBLE);
        if (listener != null) listener.onShow();
    }

    public void dismiss() {
        // The guard makes dismiss idempotent, so onDismiss fires once per visible period even when
        // a row tap and a backdrop tap both call it.
        if (getVisibility() != VISIBLE) return;
        setVisibility(GONE);
        if (listener != null) listener.onDismiss();
    }

    public interface ShareListener {
        void onShow();
        void onShareLink();
        void onShareToFriend();
        void onCopyLink();
        void onReport();
        void onShareToWeibo();
        void onShareToCircle();
        void onShareLinkToZone();
        void onDismiss();
    }
}
