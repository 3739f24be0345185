/*
 * Wraps screen content in a FrameLayout that carries one inflated prompt overlay (a status image,
 * a message, a hint and a button), hidden until a show method fills it in. The overlay is created
 * first, and the addView override slots each later child in before the current last child, so the
 * overlay stays last and draws on top. Each show method makes the overlay visible and sets the
 * image, message, hint and button for a network error, an empty state, loading or a custom prompt.
 * showContent hides every part of the overlay again.
 */
package com.pelvoto.baselibrary.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvoto.baselibrary.R;

import app.net.CommonUtils;

/**
 * <p>
 * 提示框布局，默认隐藏。 addView()时，其他子View插入到最后一个子View之前，提示View保持在最上层。
 */
public class PromptLayout extends FrameLayout {
    /**
     * Root of the inflated overlay: every show method makes it visible and showContent sets it
     * back to GONE.
     */
    public View layoutView;
    public ImageView stateImage;
    public TextView messageText;
    public TextView hintText;
    public Button reloadButton;

    /**
     * Ends up as a rotation animation built in the constructor; the animation loaded from
     * resources there is replaced.
     */
    public Animation loadingAnimation;
    public Context context;


    public PromptLayout(Context context) {
        this(context, null);
    }

    public PromptLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PromptLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Inflated with attachToRoot false so the child views can be looked up before the overlay
        // is added to this layout below.
        layoutView = LayoutInflater.from(context).inflate(R.layout.prompt_layout, this, false);
        stateImage = layoutView.findViewById(R.id.prompt_state_iv);
        messageText = layoutView.findViewById(R.id.prompt_msg_tv);
        hintText = layoutView.findViewById(R.id.prompt_hint_tv);
        reloadButton = layoutView.findViewById(R.id.reload_btn);

        // Even super.addView(View) reaches the addView override through virtual dispatch, but with
        // no children yet the index works out to -1, which appends. The overlay is then hidden so
        // the wrapped content shows first.
        super.addView(layoutView);
        layoutView.setVisibility(View.GONE);

        loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_loading);
        // A full 0 to 360 degree turn around the image's own center, taking 2000 ms per turn at
        // constant speed and repeating without end.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(2000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        loadingAnimation = rotateAnimation;
    }

    public View getLayoutView() {
        return layoutView;
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Any child other than the one with id jPromptView goes in just before the current last
        // child. Example: with only the overlay present (count 1), the index becomes 0, so the new
        // child sits beneath the overlay.
        if (child.getId() != R.id.jPromptView) {
            index = getChildCount() - 1;
        }
        super.addView(child, index, params);
    }

    /**
     * ---------------------------------------------- 加载异常提示 -------------------------------
     */
    public void setLoadError(OnClickListener listener) {
        // The load_error string becomes the message and load_error_click becomes the hint shown
        // under it.
        String loadErrorStr = context.getString(R.string.load_error);
        String loadErrorClickStr = context.getString(R.string.load_error_click);
        showNetError(loadErrorStr, loadErrorClickStr, listener);
    }


    public void showNetError(String msg, String hint, OnClickListener listener) {
        // The button label is always the reload string. The button shows only when a listener is
        // given; a null listener hides it.
        String reload = context.getString(R.string.reload);
        //------- show
        layoutView.setVisibility(View.VISIBLE);
        stateImage.setVisibility(View.VISIBLE);
        messageText.setVisibility(View.VISIBLE);
        // An empty hint hides the hint view, so text from an earlier prompt is not left showing.
        if (CommonUtils.isNotEmpty(hint)) {
            hintText.setVisibility(View.VISIBLE);
            hintText.setText(hint);
        } else {
            hintText.setVisibility(View.GONE);
        }
        //---------------- 重新加载
        if (listener != null) {
            reloadButton.setVisibility(View.VISIBLE);
            reloadButton.setText(reload);
            reloadButton.setOnClickListener(listener);
        } else {
            reloadButton.setVisibility(View.GONE);
        }
        // Stops any animation still running on the image before the static error image is set.
        stateImage.clearAnimation();
        stateImage.setImageResource(R.mipmap.status_net_error);
        messageText.setText(msg);
    }


    /**
     * ---------------------------------------------- 加载无数据提示 -------------------------------
     */
    public void showEmpty() {
        // Uses the default empty string with the status_empty image and no button.
        int id = R.string.empty;
        setEmptyData(context.getString(id));
    }

    public void setEmptyData(String msg) {
        showPrompt(msg, R.mipmap.status_empty, null, null);
    }

    /**
     * Here id is an image resource, not a string: the message is always the default empty string.
     */
    public void setEmptyData(int id) {
        showPrompt(context.getString(R.string.empty), id, null, null);
    }
    ///////////////////////////////////////////////////////////////////////////
    // 加载中
    ///////////////////////////////////////////////////////////////////////////

    public void showLoading() {
        // Both the message and the hint come from string resources.
        int idMsg = R.string.loading;
        int idHint = R.string.loading_hint;
        showLoadingMessage(context.getString(idMsg), context.getString(idHint));
    }


    /**
     * 显示自定义UI
     */
    public void showLoadingMessage(String msg, String hint) {
        // Drops any click listener on the overlay and always hides the button. The image's
        // animation is neither cleared nor started here.
        layoutView.setOnClickListener(null);
        //------- show
        layoutView.setVisibility(View.VISIBLE);
        stateImage.setVisibility(View.VISIBLE);
        messageText.setVisibility(View.VISIBLE);
        reloadButton.setVisibility(View.GONE);
        if (CommonUtils.isNotEmpty(hint)) {
            hintText.setVisibility(View.VISIBLE);
            hintText.setText(hint);
        } else {
            hintText.setVisibility(View.GONE);
        }
        stateImage.setImageResource(R.mipmap.status_loading);
        messageText.setText(msg);
    }


    ///////////////////////////////////////////////////////////////////////////
    // 无数据
    ///////////////////////////////////////////////////////////////////////////


    /**
     * 显示自定义UI
     */
    public void showEmptyWithButton(String txt, String hint, String btnTxt, int resId, OnClickListener listener) {
        // Whether the hint shows depends only on the hint being non-empty.
        layoutView.setVisibility(View.VISIBLE);
        stateImage.setVisibility(View.VISIBLE);
        messageText.setVisibility(View.VISIBLE);
        hintText.setVisibility(View.GONE);

        if (CommonUtils.isNotEmpty(hint)) {
            hintText.setVisibility(View.VISIBLE);
            hintText.setText(hint);
        } else {
            hintText.setVisibility(View.GONE);
        }

        // The button shows whenever btnTxt is non-empty, even if listener is null.
        if (CommonUtils.isNotEmpty(btnTxt)) {
            reloadButton.setVisibility(View.VISIBLE);
            reloadButton.setText(btnTxt);
            reloadButton.setOnClickListener(listener);
        } else {
            reloadButton.setVisibility(View.GONE);

        }
        stateImage.clearAnimation();
        stateImage.setImageResource(R.mipmap.status_empty);
        messageText.setText(txt);
        // The status_empty image set above is replaced here, so the image finally shown is always
        // resId.
        stateImage.clearAnimation();
        stateImage.setImageResource(resId);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 公共方法
    ///////////////////////////////////////////////////////////////////////////

    public void setScaleType(ImageView.ScaleType between_ifs_and_statements) {
        stateImage.setScaleType(between_ifs_and_statements);
    }

    /**
     * The hintText parameter shadows the field and is used as the button label; the hint view
     * itself is always hidden here.
     */
    public void showPrompt(String msg, int imageResID, String hintText, OnClickListener listener) {

        //------- show
        layoutView.setVisibility(View.VISIBLE);
        stateImage.setVisibility(View.VISIBLE);
        messageText.setVisibility(View.VISIBLE);
        this.hintText.setVisibility(View.GONE);

        // The button needs both a non-empty label and a listener. If either is missing, it is
        // hidden.
        if (CommonUtils.isNotEmpty(hintText) && listener != null) {
            reloadButton.setVisibility(View.VISIBLE);
            reloadButton.setText(hintText);
            reloadButton.setOnClickListener(listener);
        } else {
            reloadButton.setVisibility(View.GONE);

        }
        stateImage.clearAnimation();
        stateImage.setImageResource(imageResID);
        messageText.setText(msg);
    }

    /**
     * 隐藏提示框.
     */
    public void showContent() {
        // Clears the overlay listener and the image animation along with hiding every view, so
        // nothing from the last prompt stays active.
        layoutView.setOnClickListener(null);
        layoutView.setVisibility(View.GONE);
        stateImage.clearAnimation();
        stateImage.setVisibility(View.GONE);
        messageText.setVisibility(View.GONE);
        hintText.setVisibility(View.GONE);
        reloadButton.setVisibility(View.GONE);
    }


}
