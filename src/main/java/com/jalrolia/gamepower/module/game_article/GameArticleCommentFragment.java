package com.jalrolia.gamepower.module.game_article;

import androidx.fragment.app.Fragment;

// Bare: issue 6 fills it.
public class GameArticleCommentFragment extends Fragment {

    public void refresh() {
    }
}
