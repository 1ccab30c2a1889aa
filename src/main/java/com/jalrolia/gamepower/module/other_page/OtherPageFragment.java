package com.jalrolia.gamepower.module.other_page;

import androidx.fragment.app.Fragment;

// Bare: issue 7 fills it.
public class OtherPageFragment extends Fragment {
}
