/*
 * An Activity that, once created, passes itself to the static callback.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class XPopupTranslucentActivity extends AppCompatActivity {

    static Callback callback;
    public interface Callback{
        void onCreated(Context context);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback must be set before launch, and it is skipped when null.
        if(callback != null) callback.onCreated(this);
    }
}
