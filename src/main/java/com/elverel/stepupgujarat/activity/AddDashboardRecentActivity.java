package com.elverel.stepupgujarat.activity;

import androidx.appcompat.app.AppCompatActivity;

public class AddDashboardRecentActivity extends AppCompatActivity {
}
