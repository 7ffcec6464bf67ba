/*
 * Lists the subjects for an assortId in a vertical list that SelectKeMuNewPresenter loads. The
 * toolbar button toggles every row between selected and unselected, and "next" passes the chosen
 * classIds to SelectProduceActivity. provideAdapter copies the type, teamId and shopId extras into
 * fields, and initAllMembersView hands those fields to the presenter, so it relies on
 * provideAdapter having run first. A local broadcast recomputes the select-all label when
 * selections change; onDestroy unregisters the receiver and clears the static mActivity reference.
 */
package com.ixvafen.zhishou.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.adapter.SelectKeMuNewAdapter;
import com.ixvafen.zhishou.base.RecycleViewActivity;
import com.ixvafen.zhishou.beans.TypeBean;
import com.ixvafen.zhishou.presenter.SelectKeMuNewPresenter;
import com.ixvafen.zhishou.utils.ActivityUtil;
import com.ixvafen.zhishou.utils.TextUtil;
import com.ixvafen.zhishou.utils.ToolsUtils;

public class SelectKeMuNewActivity extends RecycleViewActivity<SelectKeMuNewPresenter, SelectKeMuNewAdapter, TypeBean>{

	@Bind(R.id.tv_text)
	TextView tv_text;
	@Bind(R.id.tv_next)
	TextView tv_next;
	@Bind(R.id.iv_kong)
	ImageView iv_kong;

	public int type;
	public int teamId;
	/**
	 * Select-all state: flipped by tv_edit and recomputed by the broadcast receiver.
	 */
	public boolean isAll;
	@Override
	protected RecyclerView.LayoutManager provideLayoutManager() {
		return new LinearLayoutManager(this);
	}

	@Override
	protected SelectKeMuNewAdapter provideAdapter() {
		// Missing extras default to type 1, teamId 0 and shopId 0.
		type=getIntent().getIntExtra("type",1);
		teamId=getIntent().getIntExtra("teamId",0);
		shopId=getIntent().getIntExtra("shopId",0);
		return new SelectKeMuNewAdapter(getContext());
	}

	/**
	 * Static reference to the live instance, set in initAllMembersView and cleared in onDestroy.
	 */
	public static Activity mActivity;
	@Override
	protected String provideTitle() {
		return getIntent().getStringExtra("title");
	}

	@Override
	public SelectKeMuNewPresenter createPresenter() {
		return new SelectKeMuNewPresenter();
	}
	@Override
	protected void initAllMembersView() {
		super.initAllMembersView();
		mActivity=this;
		ActivityUtil.addActivity(this);
		createLocalBroadcastManager();
		TextUtil.setText(tv_text,"选择科目");

		tv_next.setVisibility(View.VISIBLE);

		presenter.setAssortId(getIntent().getIntExtra("assortId",0));
		presenter.setType(type);
		presenter.setTeamId(teamId);
		presenter.setShopId(shopId);

		presenter.setIv_kong(iv_kong);
		// Requests page 1 with 20 items per page.
		presenter.getList(rootView,1,20);
	}

	@Override
	protected int provideContentViewId() {
		return R.layout.ui_activity_dapei;
	}

	@Override
	protected String provideButton() {
		return "全选";
	}

	@Override
	public void onItemClick(View v, int position) {

	}

	@OnClick({R.id.tv_next,R.id.tv_edit})
	protected void message(View v){
		switch (v.getId()){
			case R.id.tv_next:
				// Each id is prefixed with a comma: selected classIds 3 and 7 give ",3,7". A
				// length over 1 therefore means at least one row is selected.
				StringBuilder selectedIds = new StringBuilder();
				StringBuilder allIds = new StringBuilder();

				for (int i=0;i<adapter.mData.size();i++){
					if (adapter.mData.get(i).isSelect){
						selectedIds.append(","+adapter.mData.get(i).classId);
					}
				}
				for (int i=0;i<adapter.mData.size();i++){
					allIds.append(","+adapter.mData.get(i).classId);
				}
				if (selectedIds.length()>1){
					// Both strings are built in mData order, so they are equal only when every row
					// is selected. In that case the launching intent's shopId string extra is
					// forwarded; otherwise the selected ids are sent without the leading comma,
					// e.g. "3,7".
					if (selectedIds.toString().equals(allIds.toString())){
						startActivity(new Intent(getContext(),SelectProduceActivity.class)
								.putExtra("title",getIntent().getStringExtra("title"))
								.putExtra("assortId",getIntent().getIntExtra("assortId",0))
								.putExtra("shopId",getIntent().getStringExtra("shopId")));
					}else{
						startActivity(new Intent(getContext(),SelectProduceActivity.class)
								.putExtra("title",getIntent().getStringExtra("title"))
								.putExtra("assortId",getIntent().getIntExtra("assortId",0))
								.putExtra("shopId",selectedIds.toString().substring(1)));
					}
				}else{
					ToolsUtils.toast(getContext(),"至少选择一个科目");
				}
				break;
			case R.id.tv_edit:
				// Sets every row to the new state and relabels the button; notifyDataSetChanged
				// then redraws the rows.
				isAll=!isAll;
				if (isAll){
					TextUtil.setText(tv_edit,"取消全选");
					for (int i=0;i<adapter.mData.size();i++){
						adapter.mData.get(i).isSelect=true;
					}
				}else{
					TextUtil.setText(tv_edit,"全选");
					for (int i=0;i<adapter.mData.size();i++){
						adapter.mData.get(i).isSelect=false;
					}
				}
				adapter.notifyDataSetChanged();
				break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the static reference only if it still points at this instance, so a newer
		// instance's reference survives.
		if (mActivity == this) {
			mActivity = null;
		}
		if(mReceiver != null ){
			Log.e("TAG","在onDestroy中广播已被杀死");
			broadcastManager.unregisterReceiver(mReceiver);
		}
	}

	public LocalBroadcastManager broadcastManager;
	public BroadcastReceiver mReceiver;
	public int shopId;
	/**
	 * 创建一个实例
	 *
	 */
	public void createLocalBroadcastManager() {
		broadcastManager=LocalBroadcastManager.getInstance(this);// 创建广播实例
		// 广播过滤器
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.intent.action.SELECTSHUAXIN");

		mReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String action=intent.getAction();
				switch (action){
					case "android.intent.action.SELECTSHUAXIN":
						StringBuilder selectedIds = new StringBuilder();
						StringBuilder allIds = new StringBuilder();
						for (int i=0;i<adapter.mData.size();i++){
							if (adapter.mData.get(i).isSelect){
								selectedIds.append(","+adapter.mData.get(i).classId);
							}
						}
						for (int i=0;i<adapter.mData.size();i++){
							allIds.append(","+adapter.mData.get(i).classId);
						}
						// Uses the same comma-joined comparison as message. An empty list yields
						// two empty strings, so isAll becomes true.
						isAll = allIds.toString().equals(selectedIds.toString());
						if (isAll){
							TextUtil.setText(tv_edit,"取消全选");
						}else{
							TextUtil.setText(tv_edit,"全选");
						}
						break;
				}
			}
		};
		broadcastManager.registerReceiver(mReceiver,intentFilter);
	}
}
