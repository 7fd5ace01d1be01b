/*
 * Static helpers the screens share. Toasts go through one private method that uses the application
 * context from AppBootstrap, so callers need no activity. The label sheet and label dialog share
 * showLabels, which builds a column of TextViews with addLabel and one wrapping listener that
 * closes the dialog before calling the caller's listener. The photo helpers pair up:
 * createPhotoUri names a target file, and cropImage sends an image to a crop activity that writes
 * into a given Uri.
 */
package com.melnevik.gpoint.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.entity.LabelItem;
import com.melnevik.gpoint.ui.widget.DatePickerView;
import com.melnevik.gpoint.ui.widget.TextReadyListener;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Toasts, texts, screen transitions and the small pickers the screens share.
 */
public final class UiHelper {

    /**
     * Private, so the class is used only through its static methods.
     */
    private UiHelper() {
    }

    /**
     * Uses the application context, not an activity, so any caller can show a toast.
     */
    private static void toast(CharSequence text, int duration) {
        Toast.makeText(AppBootstrap.getInstance().getContext(), text, duration).show();
    }

    public static void showToast(String text) {
        toast(text, Toast.LENGTH_LONG);
    }

    public static void showShortToast(String text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    public static void showToastResId(int resId) {
        toast(AppBootstrap.getInstance().getContext().getString(resId), Toast.LENGTH_LONG);
    }

    public static void showShortToastResId(int resId) {
        toast(AppBootstrap.getInstance().getContext().getString(resId), Toast.LENGTH_SHORT);
    }

    /**
     * Passes the text on unchanged, null included; setTextOrEmpty turns null into an empty string
     * first.
     */
    public static void setText(CharSequence text, TextView view) {
        view.setText(text);
    }

    /** A null text clears the view. */
    public static void setTextOrEmpty(CharSequence text, TextView view) {
        view.setText(text == null ? "" : text);
    }

    /** 6 to 12 characters. */
    public static boolean isValidPassword(String password) {
        // Only the length is checked, so six spaces pass; null fails.
        return password != null && password.length() >= 6 && password.length() <= 12;
    }

    /**
     * Screen change animation: 1 back (slide right), 2 forward (slide left), 3 fade, 4 open from
     * the bottom, 5 close to the bottom.
     */
    public static void overrideTransition(Context context, int type) {
        // Only an Activity can override its pending transition; any other context is ignored.
        if (!(context instanceof Activity)) {
            return;
        }
        // Row type minus one holds the enter and exit animation; e.g. type 2 picks row 1,
        // slide_in_right for the new screen and slide_out_left for the old one.
        int[][] anims = {{R.anim.slide_in_left, R.anim.slide_out_right},
                {R.anim.slide_in_right, R.anim.slide_out_left}, {R.anim.fade_in, R.anim.fade_out},
                {R.anim.slide_in_bottom, R.anim.hold}, {R.anim.hold, R.anim.slide_out_bottom}};
        // Types outside 1 to 5, such as 0, 6 or negatives, keep the default transition; the bound
        // follows the table's length.
        if (type >= 1 && type <= anims.length) {
            ((Activity) context).overridePendingTransition(anims[type - 1][0], anims[type - 1][1]);
        }
    }

    /** A new file for a photo or a cropped image. */
    public static Uri createPhotoUri() {
        Context context = AppBootstrap.getInstance().getContext();
        // getExternalCacheDir gives null when shared storage is not available, so the internal
        // cache directory is the fallback.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        // The name is made from the current time in milliseconds; the file itself is not created
        // here.
        return Uri.fromFile(new File(dir, "photo_" + System.currentTimeMillis() + ".jpg"));
    }

    /** Crops the image to a square of 300 px into output; the result comes under request code 2. */
    public static void cropImage(Activity activity, Uri input, Uri output) {
        // An implicit intent: whichever installed app handles this action does the crop and writes
        // to the output Uri given in the extras.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(input, "image/*");
        intent.putExtra("crop", "true");
        // aspectX and aspectY of 1 keep the crop box square; outputX and outputY then set the
        // result to 300 by 300.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("output", output);
        activity.startActivityForResult(intent, 2);
    }

    /** While the input is touched, the scroll view brings the target into view. */
    public static void attachScrollOnTouch(View input, final ScrollView scrollView, final View target) {
        input.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Scrolls 300 ms after the finger lifts; target.getTop() is relative to the
                // target's parent, so the target lines up at the top only when that parent is the
                // scroll view's content.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.smoothScrollTo(0, target.getTop());
                        }
                    }, 300L);
                }
                // Returning false leaves the touch unconsumed, so the input keeps its normal touch
                // handling and focus.
                return false;
            }
        });
    }

    /** Buttons at the bottom, one per label and a cancel; a tap gives the listener a view with the label's id. */
    public static void showBottomButtonSheet(Activity activity, List<LabelItem> labels, View.OnClickListener listener) {
        showLabels(activity, labels, listener, true);
    }

    /** A list of labels; a tap gives the listener a view with the label's id. */
    public static void showLabelDialog(Activity activity, List<LabelItem> labels, View.OnClickListener listener) {
        showLabels(activity, labels, listener, false);
    }

    /**
     * Shared by the sheet and the dialog: bottom adds a cancel row and anchors the window at the
     * bottom; otherwise the window is centered and has no cancel row.
     */
    private static void showLabels(Activity activity, List<LabelItem> labels,
            final View.OnClickListener listener, boolean bottom) {
        final Dialog dialog = new Dialog(activity, R.style.payTtpedialog);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        // Every label row shares this listener: it closes the dialog first, then passes on the
        // tapped view, whose id is the label's id; with a null listener it only closes.
        View.OnClickListener pick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        };
        for (LabelItem label : labels) {
            // A non-zero resource id wins over the plain label text; a label with resource id 0
            // shows getLabel.
            addLabel(layout, label.getId(), label.getLabelResId() != 0
                    ? activity.getString(label.getLabelResId()) : label.getLabel(), pick);
        }
        if (bottom) {
            // Cancel gets View.NO_ID and its own listener, so the caller's listener never sees it.
            addLabel(layout, View.NO_ID, activity.getString(android.R.string.cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        window.setGravity(bottom ? Gravity.BOTTOM : Gravity.CENTER);
        // Full width, with height fitted to the rows.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * Each row is a centered, full-width TextView with 30 px, not dp, of top and bottom padding.
     */
    private static void addLabel(LinearLayout layout, int id, CharSequence text, View.OnClickListener click) {
        TextView view = new TextView(layout.getContext());
        view.setId(id);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 30, 0, 30);
        view.setOnClickListener(click);
        layout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Wheels for year, month and day, starting at the date in the text (any form with year, month
     * and day numbers in that order, else 1990-01-01); OK gives the listener yyyy-MM-dd.
     */
    public static void showDatePicker(Activity activity, String date, final TextReadyListener listener) {
        // Defaults used when the text holds no date; the month is zero-based, so 0 is January.
        int year = 1990, month = 0, day = 1;
        // Any run of non-digits separates the numbers, so dashes, slashes or year and month
        // characters all match. Only the first match is used, a time after the date is ignored,
        // and the numbers are not range-checked.
        Matcher m = Pattern.compile("(\\d{4})\\D+(\\d{1,2})\\D+(\\d{1,2})").matcher(date == null ? "" : date);
        if (m.find()) {
            year = Integer.parseInt(m.group(1));
            // The text's month is one-based and the picker's is zero-based, so month 3 in the text
            // becomes 2 here.
            month = Integer.parseInt(m.group(2)) - 1;
            day = Integer.parseInt(m.group(3));
        }
        final Dialog dialog = new Dialog(activity, R.style.payTtpedialog);
        View view = View.inflate(activity, R.layout.dialog_date_picker, null);
        final DatePickerView picker = new DatePickerView(view);
        picker.setDate(year, month, day);
        view.findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The listener gets picker.getDate() after the dialog closes; closing the dialog
                // any other way never calls it.
                listener.onTextReady(picker.getDate());
            }
        });
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /** The message with OK, which calls the listener, and cancel. */
    public static void showConfirmDialog(Activity activity, String message, DialogInterface.OnClickListener listener) {
        // Cancel has no listener and only closes the dialog; the listener is called for OK with
        // which equal to DialogInterface.BUTTON_POSITIVE.
        new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, null).show();
    }
}
