/*
 * Shows the subjects passed in by the launching intent as a two-column grid. A tap opens
 * SelectKeMuTwoActivity when the item's haved flag is 1, and otherwise shows a purchase prompt. If
 * the app model holds a stored "continue" record, a slightly delayed handler message parses it
 * from JSON and opens a full-screen popup offering to resume practice. A local broadcast receiver,
 * registered during setup, handles a type selection: it stores the new names, blanks the resume
 * record, sends the chosen assortId to the server, and on success fetches a fresh subject list for
 * the adapter. onDestroy releases the receiver and any open popup.
 */
package com.ixvafen.zhishou.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.ixvafen.zhishou.R;
import com.ixvafen.zhishou.adapter.SelectKeMuAdapter;
import com.ixvafen.zhishou.base.BaseAdapter;
import com.ixvafen.zhishou.base.BaseApp;
import com.ixvafen.zhishou.base.BasePresenter;
import com.ixvafen.zhishou.base.ToolBarActivity;
import com.ixvafen.zhishou.beans.JiXuBean;
import com.ixvafen.zhishou.beans.TypeaBean;
import com.ixvafen.zhishou.network.HttpUtils;
import com.ixvafen.zhishou.network.SubscriberRes;
import com.ixvafen.zhishou.utils.AESCrypt;
import com.ixvafen.zhishou.utils.StringUtil;
import com.ixvafen.zhishou.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectKeMuActivity extends ToolBarActivity {
	/**
	 * Package-private so the ViewBinder in the same package can assign it.
	 */
	@Bind(R.id.recycle_view)
	RecyclerView recycle_view;
	/**
	 * The empty default is replaced by the intent extra during setup.
	 */
	public ArrayList<TypeaBean> typelist = new ArrayList<>();

	public SelectKeMuAdapter selectKeMuAdapter;
	/**
	 * The resume popup, kept as a field so the broadcast receiver and onDestroy can dismiss it; it
	 * stays null until the popup is first shown.
	 */
	public PopupWindow window;

	@Override
	protected void initAllMembersView() {
		super.initAllMembersView();
		// Registered before anything else so selection broadcasts are received for as long as this
		// screen exists; onDestroy unregisters the receiver.
		createLocalBroadcastManager();
		iv_col.setImageResource(R.mipmap.two_xuanzekemu);
		iv_col.setVisibility(View.VISIBLE);
		iv_col.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(getContext(),TypeActivity.class).putExtra("from","home"));

			}
		});

		// getSerializableExtra returns null when the "list" extra is absent, so typelist can be
		// null here.
		typelist = (ArrayList<TypeaBean>) getIntent().getSerializableExtra("list");
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
		recycle_view.setLayoutManager(gridLayoutManager);// 设置布局管理器
		selectKeMuAdapter = new SelectKeMuAdapter(getContext());
		recycle_view.setAdapter(selectKeMuAdapter);// 设置adapter
		selectKeMuAdapter.addDatas(typelist, 1);

		selectKeMuAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View v, int position) {
				// Reads from the adapter's data rather than typelist, because getTypea later puts
				// fetched items into the adapter without touching typelist.
				if (selectKeMuAdapter.mData.get(position).haved==1){
					startActivity(new Intent(getContext(), SelectKeMuTwoActivity.class)
							.putExtra("title",selectKeMuAdapter.mData.get(position).name)
							.putExtra("classId",selectKeMuAdapter.mData.get(position).classId)
							.putExtra("type",1)
					);
				}else{
					// Items whose haved value is anything other than 1 only get the purchase
					// prompt, anchored to tv_head.
					ToolsUtils.showPopwindowbuy(getContext(),tv_head,"抱歉，您尚未购买题库","无法进入做题");
				}


			}

		});
		// The 100 ms delay defers the popup until after this setup has returned, so the anchor
		// view is in place before showing.
		if (!StringUtil.isEmpty(BaseApp.getModel().getJixu())) {
			showPopWindowHandler.sendEmptyMessageDelayed(1, 100);
		}

	}
	/**
	 * A Handler built with no Looper argument binds to the constructing thread's looper, here the
	 * activity's main thread.
	 */
	private Handler showPopWindowHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				Gson gson = new Gson();
				JiXuBean jiXuBean = gson.fromJson(BaseApp.getModel().getJixu(), JiXuBean.class);
				// The record's fields map onto the popup text and onto the extras used to resume.
				showPopwindowJixu(jiXuBean.title,jiXuBean.zhang,jiXuBean.kemu,jiXuBean.topicId,jiXuBean.index);
			}
		}
	};

	/**
	 * index is not final because only the message text uses it, never the click listeners.
	 */
	private void showPopwindowJixu(final String title, final String zhang, final String kemu, final String topicId, String index) {
		//加载弹出框的布局
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.ui_pop_jixu, null);

		// Covering the whole screen with a translucent background dims the activity behind;
		// setFocusable lets the popup take touches and the back key.
		window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		window.setFocusable(true);
		// ARGB colour: alpha 0x38 (56 of 255) over black.
		ColorDrawable dw = new ColorDrawable(0x38000000);
		window.setBackgroundDrawable(dw);

		//给窗口添加动画效果
		window.setAnimationStyle(R.style.Animation_Popup);

		ToolsUtils.showAsDropDown(window, tv_head, 0, 0, Gravity.NO_GRAVITY);

		TextView tv_content = view.findViewById(R.id.tv_content);
		TextView tv_no = view.findViewById(R.id.tv_no);
		TextView tv_continue = view.findViewById(R.id.tv_continue);

		String message="";

		// With no title the text reads kemu-zhang, e.g. "A-B ... 5"; with a title it becomes
		// kemu-zhang-title. Each value is wrapped in a green font tag that Html.fromHtml renders.
		if (StringUtil.isEmpty(title)){
			message = "您上次做到<font color='#3FBA52'>" + kemu + "</font>-<font color='#3FBA52'>"+zhang+"</font>"+ "的第<font color='#3FBA52'>" + index+"</font>道题";
		}else{
			message = "您上次做到<font color='#3FBA52'>" + kemu + "</font>-<font color='#3FBA52'>"+zhang+"</font>-<font color='#3FBA52'>"+title+ "</font>的第<font color='#3FBA52'>" + index+"</font>道题";
		}

		tv_content.setText(Html.fromHtml(message));

		tv_no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Clearing the record means the isEmpty check in initAllMembersView skips the
				// prompt next time.
				BaseApp.getModel().setJixu(null);
				window.dismiss();

			}
		});
		tv_continue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Resets the static flag on LianXiActivitys before launching it.
				LianXiActivitys.isover = 0;
				// An empty title launches with sss "zhang"; otherwise sss is "jie". All other
				// extras are the same in both branches.
				if (StringUtil.isEmpty(title)){
					startActivity(new Intent(getContext(), LianXiActivitys.class)
							.putExtra("title",title)
							.putExtra("classId",topicId)
							.putExtra("kemu",kemu)
							.putExtra("zhang",zhang)
							.putExtra("type",0)
							.putExtra("sss","zhang"));
				}else{
					startActivity(new Intent(getContext(), LianXiActivitys.class)
							.putExtra("title",title)
							.putExtra("classId",topicId)
							.putExtra("kemu",kemu)
							.putExtra("zhang",zhang)
							.putExtra("type",0)
							.putExtra("sss","jie"));
				}
				window.dismiss();
			}
		});
		window.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				window.dismiss();
			}
		});

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// window is still null if the resume popup was never shown.
		if (window != null) {
			window.dismiss();
		}
		if(mReceiver != null ){
			Log.e("TAG","在onDestroy中广播已被杀死");
			broadcastManager.unregisterReceiver(mReceiver);
		}
	}
	@Override
	public BasePresenter createPresenter() {
		return null;
	}

	public LocalBroadcastManager broadcastManager;
	public BroadcastReceiver mReceiver;

	/**
	 * 创建一个实例
	 *
	 */
	public void createLocalBroadcastManager() {
		broadcastManager = LocalBroadcastManager.getInstance(getContext());// 创建广播实例
		// 广播过滤器
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.intent.action.SELECTTYPE");

		mReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String title = intent.getStringExtra("title");
				String titles = intent.getStringExtra("titles");
				// Falls back to 0 when the broadcast carries no assortId.
				int assortId = intent.getIntExtra("assortId", 0);
				String action = intent.getAction();
				switch (action) {
					case "android.intent.action.SELECTTYPE":
						BaseApp.getModel().setNames(title);
						BaseApp.getModel().setTiku(titles);
						// Blanks the stored resume record and closes any resume popup that is
						// still showing.
						BaseApp.getModel().setJixu("");
						if (window!=null){
							window.dismiss();
						}
						// Chains into the server update, which in turn refreshes the list through
						// getTypea.
						userassort(rootView, assortId);
						break;
				}
			}
		};
		broadcastManager.registerReceiver(mReceiver, intentFilter);
	}

	/**
	 * Builds {memberId, assortId}, turns it into JSON, AES-encrypts it, strips whitespace from the
	 * result and sends it as the single "args" parameter. The assortId is written to the model
	 * only after the request succeeds, and only then is the subject list reloaded.
	 */
	public void userassort(View view, final int assortId) {
		Map map = new HashMap();
		map.put("memberId", BaseApp.getModel().getId());
		map.put("assortId", assortId);
		//将map转换成字符串
		String json = StringUtil.toJson(map);
		//将字符串进行加密
		String args = null;
		try {
			// If encryption throws, the exception is only printed and args remains null for the
			// steps below.
			args = AESCrypt.getInstance().encrypt(json);
		} catch (Exception e) {
			e.printStackTrace();
		}
		//把加密后的数据中的换行符，空格等去掉
		args = StringUtil.replaceBlank(args);
		Log.e("TAG", args);
		HashMap<String, Object> params = new HashMap<>();
		params.put("args", args);
		//进行网络请求
		HttpUtils.userassort(new SubscriberRes<ArrayList<String>>(view) {
			@Override
			public void completeDialog() {

			}
			@Override
			public void onSuccess(ArrayList<String> strings) {
				// The ArrayList<String> result itself is not used; success alone triggers the save
				// and the reload.
				BaseApp.getModel().setAssortId(assortId);
				getTypea();
			}
		}, params);
	}

	/**
	 * Uses the same encrypted "args" envelope as userassort, but the map carries only memberId.
	 */
	public void getTypea() {
		Map map = new HashMap();
		map.put("memberId", BaseApp.getModel().getId());
		//将map转换成字符串
		String json = StringUtil.toJson(map);
		//将字符串进行加密
		String args = null;
		try {
			args = AESCrypt.getInstance().encrypt(json);
		} catch (Exception e) {
			e.printStackTrace();
		}
		//把加密后的数据中的换行符，空格等去掉
		args = StringUtil.replaceBlank(args);
		HashMap<String, Object> params = new HashMap<>();
		params.put("args", args);
		Log.e("TAG", args);
		//进行网络请求
		HttpUtils.typea(new SubscriberRes<ArrayList<TypeaBean>>(rootView) {
			@Override
			public void completeDialog() {

			}

			@Override
			public void onSuccess(ArrayList<TypeaBean> beans) {
				// The fetched beans go into the adapter only; the typelist field keeps the
				// original intent list.
				selectKeMuAdapter.addDatas(beans, 1);
			}
		}, params);
	}

	@Override
	protected String provideButton() {
		// Returns null, so no button text is supplied.
		return null;
	}

	@Override
	protected int provideContentViewId() {
		return R.layout.ui_activity_recycle_list_three;
	}

	@Override
	protected String provideTitle() {
		return "选择练习科目";
	}
}
