package com.jalrolia.gamepower.module.game_article;

import androidx.appcompat.app.AppCompatActivity;

// Bare: issue 7 fills it.
public class GameArticleActivity extends AppCompatActivity {
}
