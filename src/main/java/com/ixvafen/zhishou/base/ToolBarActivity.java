/*
 * Base activity for screens with the shared toolbar. onCreate sets the layout, binds views,
 * creates and attaches the presenter, looks up the toolbar views by id, and then calls
 * initAllMembersView, which fills the title and buttons from the subclass. It also keeps a
 * progress dialog and a loading dialog, each built on first use, reused on later shows and
 * dismissed in onDestroy.
 */
package com.ixvafen.zhishou.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.zhishou.R;

/**
 * An activity with the app's own toolbar (layout ui_toolbar, included by each screen's layout):
 * the presenter is created and the views bound before initAllMembersView runs.
 */
public abstract class ToolBarActivity<P extends BasePresenter> extends AppCompatActivity {
    public P presenter;
    public View rootView;
    public AppBarLayout appBar;
    public Toolbar toolBar;
    public RelativeLayout rl_toolbar;
    public LinearLayout ll_search;
    public TextView tv_head;
    public ImageView iv_back;
    public ImageView iv_col;
    public TextView tv_edit;
    private Dialog dialog;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(provideContentViewId());
        // android.R.id.content is the frame holding the set layout; RecycleViewActivity passes
        // this view to presenter.getList.
        rootView = findViewById(android.R.id.content);
        ButterKnife.bind(this);
        // This runs after binding, so the presenter's view already has its bound fields; a null
        // presenter is allowed, and PlainActivity returns one.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        // findViewById returns null for any id the layout lacks, so on screens without ui_toolbar
        // every one of these fields can be null.
        appBar = findViewById(R.id.appBar);
        toolBar = findViewById(R.id.toolBar);
        rl_toolbar = findViewById(R.id.rl_toolbar);
        ll_search = findViewById(R.id.ll_search);
        tv_head = findViewById(R.id.tv_head);
        iv_back = findViewById(R.id.iv_back);
        iv_col = findViewById(R.id.iv_col);
        tv_edit = findViewById(R.id.tv_edit);
        initAllMembersView();
    }

    /**
     * Fills the toolbar: the title, the back arrow that closes the screen, the text button.
     */
    protected void initAllMembersView() {
        // tv_head stands for the whole toolbar: without it, the other toolbar views are not
        // touched, and subclass overrides still continue after calling super.
        if (tv_head == null) {
            return;
        }
        tv_head.setText(provideTitle());
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        String button = provideButton();
        // A null label hides the button, and setText(null) then leaves it empty.
        tv_edit.setVisibility(button == null ? View.GONE : View.VISIBLE);
        tv_edit.setText(button);
    }

    public abstract P createPresenter();

    protected abstract int provideContentViewId();

    protected abstract String provideTitle();

    protected abstract String provideButton();

    public Context getContext() {
        return this;
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    public void finishActivity() {
        finish();
    }

    public void showDialog() {
        if (dialog == null) {
            // Created once with both indeterminate and cancelable set to true, so back can dismiss
            // it; later calls only show the same dialog again.
            dialog = ProgressDialog.show(this, null, "加载中...", true, true);
        } else {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The loading dialog (ui_dialog_loading) shown while a page loads.
     */
    public void showDialogLoading() {
        if (loadingDialog == null) {
            // Built on first use with the PictureDialog style and the ui_dialog_loading layout,
            // and reused afterwards.
            loadingDialog = new Dialog(this, R.style.PictureDialog);
            loadingDialog.setContentView(R.layout.ui_dialog_loading);
        }
        loadingDialog.show();
    }

    public void dissmissDialogLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing both dialogs before super.onDestroy keeps a showing dialog from outliving the
        // activity's window.
        dismissDialog();
        dissmissDialogLoading();
        super.onDestroy();
    }
}
