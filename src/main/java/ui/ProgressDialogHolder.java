/*
 * Builds a non-cancelable dialog that fills the screen and shows a loader with a three-bounce
 * animation; createDialog inflates the layout, keeps the dialog and loader in fields, and returns
 * the dialog for the caller to show and dismiss.
 */
package ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import loaders.LoaderDrawableFactory;

import com.easebuzz.payment.kit.R;

import custom_ui_components.loader.PWELoader;

import drawables.ThreeBounceDrawable;

public final class ProgressDialogHolder {
    public final Context context;
    public Dialog dialog;
    public PWELoader progressBar;

    public ProgressDialogHolder(Context context) {
        this.context = context;
    }

    /**
     * Each call builds a new dialog and overwrites the dialog and progressBar fields; the argument
     * context inflates and hosts the view, while the loader color comes from the constructor's
     * context.
     */
    public final Dialog createDialog(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.custom_progress_bar_layout, null);
        dialog = new Dialog(context, R.style.WindowTransparent);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        int layoutWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        int layoutHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        // MATCH_PARENT in both directions lets the window cover the screen, with the loader
        // centred by the gravity set next.
        window.setLayout(layoutWidth, layoutHeight);
        dialog.getWindow().setGravity(Gravity.CENTER);
        progressBar = (PWELoader) layout.findViewById(R.id.progress_pwe_general);
        ThreeBounceDrawable circle = LoaderDrawableFactory.create("THREE_BOUNCE");
        int loaderColor = this.context.getResources().getColor(R.color.pwe_loader_color);
        circle.setColor(loaderColor);
        progressBar.setIndeterminateDrawable(circle);
        return dialog;
    }
}
