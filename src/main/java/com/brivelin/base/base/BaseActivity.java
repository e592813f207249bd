package com.brivelin.base.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The root of the base library's screens: an AppCompat activity, so its theme must be an
 * AppCompat one (base_TitleTheme).
 */
public abstract class BaseActivity extends AppCompatActivity {
}
