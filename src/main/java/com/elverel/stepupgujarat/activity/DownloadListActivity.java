package com.elverel.stepupgujarat.activity;

import androidx.appcompat.app.AppCompatActivity;

public class DownloadListActivity extends AppCompatActivity {
}
