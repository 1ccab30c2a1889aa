package com.jalrolia.gamepower.module.comment_detail;

import androidx.appcompat.app.AppCompatActivity;

// Bare: issue 6 fills it.
public class CommentDetailActivity extends AppCompatActivity {
}
