/*
 * Builds an app-styled dialog from one inflated layout and keeps its title, message and two button
 * views in fields so the setters can change them after construction. Every constructor goes
 * through the single-Context one, which wires the root tap and both buttons; the other
 * constructors only add text and message gravity. A button tap calls the stored listener, if any,
 * and then dismisses. The cancelable field is read by the root tap handler, so it should be
 * changed through setCancelable to stay in step with the Dialog's own back-key and outside-touch
 * behaviour.
 */
package com.welmenix.pbpspay.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welmenix.pbpspay.R;

/**
 * 自定义的Dialog，使用APP统一的样式，可用简单方法实现简单的APP提示
 * <p>
 * 关于有无标题：如果要显示标题则调用<code>setTitle</code>方法。
 * <p>
 * 关于显示一个或两个按钮：实例化时默认为显示两个按钮，用户可使用{@link #setCancelButton(DialogInterface.OnClickListener, String)}
 * 和{@link #setConfirmButton(DialogInterface.OnClickListener, String)}为两个按钮添加监听并设置文字。
 * 如果用户想显示一个按钮，可以使用{@link #hideCancelButton()}隐藏取消按钮
 * <p>
 *
 */
public class BocopDialog extends Dialog {
    /**
     * 是否可以通过back键和点击空白区域取消Dialog消失
     */
    public boolean cancelable = true;
    /**
     * Root of the inflated dialog layout; it is passed to setContentView and also takes taps that
     * may close the dialog.
     */
    public View contentView;
    public TextView titleView;
    public TextView messageView;
    public TextView cancelButton;
    public TextView confirmButton;
    /**
     * Both listeners start null, and a tap on either button still dismisses the dialog when none
     * has been set.
     */
    public DialogInterface.OnClickListener cancelListener;
    public DialogInterface.OnClickListener confirmListener;

    /**
     * All wiring happens here, so any other constructor must chain to this one before touching the
     * view fields.
     */
    public BocopDialog(Context context) {
        super(context, R.style.Dialog_bocop);

        // 定义样式
        this.contentView =  View.inflate(context, R.layout.dialog_bocop, null);
        this.titleView = (TextView) contentView.findViewById(R.id.ui_bocop_dialog_tv_title);
        this.messageView = (TextView) contentView.findViewById(R.id.ui_bocop_dialog_tv_text);
        TextView versionView = (TextView) contentView.findViewById(R.id.ui_bocop_dialog_tv_text_version);
        this.cancelButton = (TextView) contentView.findViewById(R.id.ui_bocop_dialog_btn_cancel);
        this.confirmButton = (TextView) contentView.findViewById(R.id.ui_bocop_dialog_btn_confirm);
        ScrollView scrollView = (ScrollView) contentView.findViewById(R.id.sl_view);
        View separateLine = contentView.findViewById(R.id.view_separate_line);
        ImageView imageView = (ImageView) contentView.findViewById(R.id.iv_fingerpoint);
        // 默认设置，点击后是否取消
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field at tap time, so a later setCancelable(false) also stops taps on
                // the layout root from closing the dialog.
                if (cancelable) {
                    dismiss();
                }
            }
        });

        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    // The button's view id is passed as the which argument, so a listener shared
                    // by both buttons can tell them apart by comparing it with these ids.
                    cancelListener.onClick(BocopDialog.this, R.id.ui_bocop_dialog_btn_cancel);
                }
                // Runs after the listener, so the dialog closes on every button tap whatever the
                // listener does.
                dismiss();
            }
        });
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onClick(BocopDialog.this, R.id.ui_bocop_dialog_btn_confirm);
                }
                dismiss();
            }
        });

        setContentView(contentView);
        // 动画
        getWindow().setWindowAnimations(R.anim.alpha_in);


    }
    /**
     * true centres the message horizontally and false aligns it left; DialogFactory uses false for
     * its two-button dialogs.
     */
    public BocopDialog(Context context, boolean isCentre){
        this(context);
        if (isCentre){
            setMessageGravity(Gravity.CENTER_HORIZONTAL);
        }else {
            setMessageGravity(Gravity.LEFT);
        }
    }

    /**
     * Keeps the field used by the root tap handler equal to the flag that the base Dialog applies
     * to the back key and outside touches.
     */
    @Override
    public void setCancelable(boolean flag) {
        this.cancelable = flag;
        super.setCancelable(flag);
    }

    // 设置标题
    @Override
    public void setTitle(CharSequence title) {
        // Writes into the layout's own title view, so the window title of the base Dialog is never
        // set.
        this.titleView.setText(title);
    }

    // 设置正文
    public void setMessage(String message) {
        this.messageView.setText(message);
    }

    // 设置确定按钮内容及监听
    public void setConfirmButton(DialogInterface.OnClickListener confirm, String confirmText) {
        this.confirmButton.setText(confirmText);
        this.confirmListener = confirm;
    }

    /**
     * Sets title and message, then centres the message; DialogFactory uses this constructor for
     * its single-button dialog.
     */
    public BocopDialog(Context context, String title, String message) {
        this(context);
        // 1.设置标题
        this.setTitle(title);
        // 2.设置提示信息
        this.setMessage(message);
        // 3.设置提示信息居中
        this.setMessageGravity(Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public void setTitle(int titleId) {
        // Resolves the resource id to a string and passes it to the CharSequence overload.
        this.setTitle(this.getContext().getString(titleId));
    }

    public void setMessageGravity(int gravity) {
        this.messageView.setGravity(gravity);
    }

    public void setCancelButton(DialogInterface.OnClickListener cancel, String cancelText) {
        this.cancelButton.setText(cancelText);
        this.cancelListener = cancel;
    }

    /**
     * Uses GONE rather than INVISIBLE, so the button also takes up no space in the layout.
     */
    public void hideCancelButton() {
        this.cancelButton.setVisibility(View.GONE);
    }
}
