/*
 * A title bar with a name label and a save area. The constructors inflate view_header_save into
 * this layout and bind its views. setName changes the title text, and a click on the save area
 * goes to whatever CallBack was last set.
 */
package com.zendenor.pelvoto.mcs.ui.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendenor.pelvoto.mcs.R;

//标题栏,保存
public class HeaderSaveButtonView extends RelativeLayout {
    @BindView(R.id.tv_header_name)
    TextView tvHeaderName;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    private Context context;
    private CallBack callBack;

    public HeaderSaveButtonView(Context context) {
        this(context, null);
    }

    public HeaderSaveButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here. The layout is inflated and bound before the constructor
     * returns, so setName works right away.
     */
    public HeaderSaveButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_header_save, this);
        ButterKnife.bind(this, view);
    }

    public void setName(String text) {
        tvHeaderName.setText(text);
    }

    @OnClick({R.id.rl_save})
    public void onClick() {
        // Clicks made before setListener, or after null was passed to it, are dropped silently.
        if (callBack != null) {
            callBack.clickSave();
        }
    }

    public void setListener(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void clickSave();
    }
}
