/*
 * Opens the system content picker for any image once and hands the chosen Uri back as a string
 * under uriasas, cancelling when nothing is picked.
 */
package com.elverel.stepupgujarat.cropview;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

/** The image crop screen: lets the user choose an image and returns its Uri, as text, in the "uriasas" extra. */
public class BasicActivity extends AppCompatActivity {
    public static int BASE_VALUE;

    /**
     * Registered as a field so it exists before the activity starts; the callback finishes the
     * screen on every outcome.
     */
    private final ActivityResultLauncher<Intent> picker =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                Intent data = result.getData();
                if (result.getResultCode() == RESULT_OK && data != null && data.getData() != null) {
                    setResult(RESULT_OK, new Intent().putExtra("uriasas", data.getData().toString()));
                } else {
                    setResult(RESULT_CANCELED);
                }
                finish();
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on re-creation, since the pending result still arrives through the launcher.
        if (savedInstanceState == null) {
            picker.launch(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
        }
    }
}
