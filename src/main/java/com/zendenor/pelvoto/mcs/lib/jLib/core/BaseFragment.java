/*
 * Builds a fragment's view once and can wrap it in a pull-to-refresh layout, a prompt layout, or
 * both. Subclasses set isPrompt and isRefresh before onCreateView runs, for example in auxiliary,
 * which is called from onCreate. onCreateView inflates the body from getBodyLayout, wraps it as
 * the flags require and caches the result in root. onViewCreated then calls init and inited on the
 * first pass only. The class also offers helpers for toasts, colours, dp conversion and showing
 * one child fragment at a time in a container.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zendenor.pelvoto.mcs.lib.jLib.ui.JSwipeRefreshLayout;
import com.zendenor.pelvoto.mcs.lib.jLib.ui.PromptLayout;
import com.zendenor.pelvoto.mcs.lib.jLib.util.DensityUtil;
import com.zendenor.pelvoto.mcs.lib.jLib.util.L;

/**
 * 基类fragment，将所有fragment公用的方法封装到此类
 */

public abstract class BaseFragment extends Fragment{

	//刷新
	protected boolean isRefresh;
	//正在刷新中
	protected boolean isRefreshing;
	/**
	 * Non-null only if isRefresh was true when onCreateView first built the view tree.
	 */
	protected JSwipeRefreshLayout mRefreshLayout;
	//异常
	protected boolean isPrompt;
	/**
	 * Non-null only if isPrompt was true at the first build, and in that case it is also root.
	 */
	protected PromptLayout mPromptLayout;
	//切换fragment
	protected Fragment mFragmentContent;
	//Activity上下文
	protected Context mContext;
	//用来标志fragment是否可见
	protected boolean isVisibleToUser;
	//根布局
	protected View root;
	/**
	 * Keeps init and inited from running again when onViewCreated fires a second time for the same
	 * cached root.
	 */
	private boolean hasInit;   //只初始化一次

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Cached here so that getContext and every helper that reads mContext use the attached
		// context.
		mContext = context;
	}

	/**
	 * 重写了Fragment的getContext()方法，优先返回onAttach时保存的上下文
	 */
	@Nullable
	@Override
	public Context getContext() {
		if (mContext != null) {
			return mContext;
		}
		return super.getContext();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before onCreateView, so any flags set in auxiliary decide how the body gets
		// wrapped.
		auxiliary();
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // After the first build, later calls return the same cached tree instead of inflating
        // again.
        if(root == null){//防止重复创建
            View bodyView = getBodyView(inflater);
            if(isPrompt){//是否提示错误
                mPromptLayout = new PromptLayout(mContext);//错误提示
                if(isRefresh){//是否支持刷新
                    mRefreshLayout = addRefreshLayout(bodyView);//下拉刷新
                    // -1 means MATCH_PARENT in both directions; the nesting is prompt layout on
                    // the outside, then the refresh layout, then the body.
                    mPromptLayout.addView(mRefreshLayout,new FrameLayout.LayoutParams(-1,-1));
                    setRefresh();//设置刷新
                }else{
                    mPromptLayout.addView(bodyView,new FrameLayout.LayoutParams(-1,-1));
                }
                root = mPromptLayout;
            }else if(isRefresh){//是否支持刷新
                mRefreshLayout = addRefreshLayout(bodyView);//下拉刷新
                root = mRefreshLayout;
                setRefresh();//设置刷新
            }else{
                root = bodyView;
            }
        }
        return root;
    }

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if(!hasInit){
		    init(view);
		    inited(view);
            hasInit = true;
        }
	}

    protected View getBodyView(LayoutInflater inflater){
        // Inflating with no parent returns the body detached, ready to be added to a wrapper; the
        // layout params on its XML root are not applied.
        return inflater.inflate(getBodyLayout(), null, false);//渲染实体
    }

    public View getRootView(){
	    return root;
    }

	/**
	 * 用下拉刷新控件包裹实体view
	 * @param body 实体view
	 * @return 下拉刷新控件
	 */
	private JSwipeRefreshLayout addRefreshLayout(View body){
		JSwipeRefreshLayout refreshLayout = new JSwipeRefreshLayout(mContext);//下拉刷新
		refreshLayout.addView(body,new ViewGroup.LayoutParams(-1,-1));
		return refreshLayout;
	}

	/**
	 * 配置刷新监听器，isRefresh为true时必定调用
	 */
	private void setRefresh(){
		if(mRefreshLayout == null){
			L.e("未配置刷新isRefresh为true，refreshLayout is null");
			return;
		}
		mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The flag is set before the subclass callback runs, so onRefresh can read it;
				// setRefreshing(false) clears it again.
				isRefreshing = true;
				BaseFragment.this.onRefresh();
			}
		});
	}

	/**
	 * 设置刷新状态
	 * @param isRefreshing
	 */
	public void setRefreshing(boolean isRefreshing){
		// If refresh is disabled or the layout was never built, the call does nothing and leaves
		// isRefreshing unchanged.
		if(isRefresh && mRefreshLayout != null) {
			mRefreshLayout.setRefreshing(isRefreshing);
			this.isRefreshing = isRefreshing;
		}
	}

	/**
	 * 下拉刷新时调用
	 */
	protected void onRefresh(){}

	@LayoutRes
	protected abstract int getBodyLayout();

	/**
	 * 初始化动作
	 */
	protected abstract void init(View body);

	/**
	 * 初始化之后调用，此时view已经有了
	 */
	protected void inited(View body){}

	/**
	 * 辅助动作，数据初始化，如intent的传值获取等
	 */
	protected void auxiliary(){

    }

	protected void finish() {
		Activity activity = getActivity();
		if (activity != null && !activity.isFinishing())
			activity.finish();
	}

	protected <T extends View> T findViewById(int id){
		// Searches the cached root, so it works only after onCreateView; the cast is unchecked, so
		// a wrong T fails with ClassCastException where the result is assigned.
		return (T) root.findViewById(id);
	}

	public void toast(Object msg){
		com.zendenor.pelvoto.mcs.lib.jLib.util.T.show(mContext,msg);
	}

	/**
	 * 获取颜色
	 * @param id
	 * @return
	 */
	protected int obtainColor(int id){
		return ContextCompat.getColor(mContext, id);
	}

	protected float dp2px(float dp) {
		return DensityUtil.dp2px(mContext, dp);
	}

	protected int dp2pxInt(float dp) {
		return DensityUtil.dp2pxInt(mContext, dp);
	}

	/**
	 * 切换fragment
	 * @param containerId
	 * @param fragment
     */
	protected void switchFragmentContent(int containerId, Fragment fragment){
		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		// The first call simply adds the fragment. A different fragment hides the current one and
		// then adds or shows the new one. Passing the current fragment again commits an empty
		// transaction.
		if(mFragmentContent != null){
			if(mFragmentContent != fragment){
				if(!fragment.isAdded()){//第一次加入
					transaction.hide(mFragmentContent).add(containerId,fragment);
				}else{
					transaction.hide(mFragmentContent).show(fragment);
				}
			}
		}else{//第一次加入
			transaction.add(containerId,fragment);
		}
		//提交事务
		transaction.commit();
		// Recorded after the commit so the next switch knows which fragment to hide.
		mFragmentContent = fragment;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Mirrored into a field so subclasses can check visibility; only this hint callback
		// updates it.
		this.isVisibleToUser = isVisibleToUser;
	}
}
