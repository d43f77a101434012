/*
 * Static helpers that replace empty text arguments with string resources and then configure a
 * BocopDialog. The two-button builder sets a left-aligned message, gives the cancel button a
 * fallback listener and turns cancelation off. The one-button builder centres the message, hides
 * the cancel button and leaves the dialog cancelable. The choice builder only renames the
 * arguments of the two-button one.
 */
package com.welmenix.pbpspay.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.welmenix.pbpspay.R;

/**
 * 创建BocopDialog的工具方法
 */
public class DialogFactory {

    /**
     * Null and empty strings both count as missing, so passing "" also gets the resource default.
     */
    public static Dialog buildDialogWithCancel(Context context, String title, String message,
                                               String cancelText, String confirmText,
                                               DialogInterface.OnClickListener cancelListener,
                                               DialogInterface.OnClickListener confirmListener) {
        if (TextUtils.isEmpty(title)) {
            title = context.getString(R.string.prompt_only);
        }
        if (TextUtils.isEmpty(message)) {
            message = context.getString(R.string.want_do_something);
        }
        if (TextUtils.isEmpty(cancelText)) {
            cancelText = context.getString(R.string.cancel);
        }
        if (TextUtils.isEmpty(confirmText)) {
            confirmText = context.getString(R.string.confirm_no_space);
        }
        // The default listener only dismisses, and BocopDialog dismisses after every button tap
        // anyway.
        if (cancelListener == null) {
            cancelListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            };
        }

        // false gives a left-aligned message.
        Dialog dialog = new BocopDialog(context, false);
        ((BocopDialog) dialog).setCancelButton(cancelListener, cancelText);
        ((BocopDialog) dialog).setConfirmButton(confirmListener, confirmText);
        ((BocopDialog) dialog).setTitle(title);
        ((BocopDialog) dialog).setMessage(message);
        // Through the BocopDialog override, this blocks the back key, outside touches and taps on
        // the layout root, so only the two buttons can close the dialog.
        dialog.setCancelable(false);
        return dialog;
    }


    /**
     * The returned dialog is never made non-cancelable, so its root-tap flag stays true and a tap
     * on the layout closes it without calling confirmListener.
     */
    public static BocopDialog buildConfirmDialog(Context context, String title, String message,
                                                 String confirmText,
                                                 DialogInterface.OnClickListener confirmListener) {
        if (TextUtils.isEmpty(title)) {
            title = context.getString(R.string.prompt_only);
        }
        if (TextUtils.isEmpty(message)) {
            message = context.getString(R.string.want_do_something);
        }
        if (TextUtils.isEmpty(confirmText)) {
            confirmText = context.getString(R.string.confirm_no_space);
        }

        // This constructor sets the title and message and centres the message.
        BocopDialog dialog = new BocopDialog(context, title, message);
        ((BocopDialog) dialog).setConfirmButton(confirmListener, confirmText);
        ((BocopDialog) dialog).hideCancelButton();
        return dialog;
    }

    public static Dialog buildChoiceDialog(Context context, String title, String message,
                                           String negativeText, String positiveText,
                                           DialogInterface.OnClickListener onNegative,
                                           DialogInterface.OnClickListener onPositive) {
        // Negative maps to the cancel button and positive to the confirm button, with the same
        // defaults.
        return buildDialogWithCancel(context, title, message, negativeText, positiveText, onNegative, onPositive);
    }


}
