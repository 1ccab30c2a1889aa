/*
 * A comment bar built in code: a dimmed full-size overlay with a text input and a send button
 * along the bottom. It starts hidden. show and dismiss toggle visibility and notify an optional
 * CommentListener, and dismiss clears the input. The comment bean is only stored for callers; it
 * is never read inside the class.
 */
package com.jalrolia.gamepower.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrolia.gamepower.bean.GameCommentBean;

public class WriteCommentPop extends FrameLayout {
    private CommentListener listener;
    private GameCommentBean commentBean;
    private AutoCompleteTextView input;

    public WriteCommentPop(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        setBackgroundColor(0x80000000);
        // A backdrop tap closes the bar and discards the typed text.
        setOnClickListener(v -> dismiss());
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.WHITE);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        input = new AutoCompleteTextView(context);
        // Zero width with weight 1 makes the input take all width the send button leaves.
        bar.addView(input, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView send = new TextView(context);
        send.setText("发送");
        send.setPadding(30, 20, 30, 20);
        // onSend runs before dismiss, so the listener can read getAutoCompleteTextView's text
        // before dismiss clears it.
        send.setOnClickListener(v -> {
            if (listener != null) listener.onSend();
            dismiss();
        });
        bar.addView(send);
    }

    public void setListener(CommentListener listener) {
        this.listener = listener;
    }

    /**
     * Exposes the input so callers can read the text or attach suggestions.
     */
    public AutoCompleteTextView getAutoCompleteTextView() {
        return input;
    }

    public GameCommentBean getCommentBean() {
        return commentBean;
    }

    /**
     * Lets the caller keep the comment being answered alongside the bar.
     */
    public void setCommentBean(GameCommentBean commentBean) {
        this.commentBean = commentBean;
    }

    public void setHintStr(String hint) {
        // Sets the input's placeholder.
        input.setHint(hint);
    }

    public void show() {
        setVisibility(VISIBLE);
        // There is no guard, so onShow fires on every call.
        if (listener != null) listener.onShow();
    }

    public void dismiss() {
        // The guard keeps the text clear and onDismiss to once per visible period.
        if (getVisibility() != VISIBLE) return;
        setVisibility(GONE);
        // Clearing here means a later show starts empty.
        input.setText("");
        if (listener != null) listener.onDismiss();
    }

    public interface CommentListener {
        void onShow();
        void onSend();
        void onDismiss();
    }
}
