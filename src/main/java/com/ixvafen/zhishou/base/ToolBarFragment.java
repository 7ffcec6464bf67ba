/*
 * Fragment version of the toolbar setup. After BaseFragment has inflated and bound the view,
 * initAllMembersView looks up the toolbar views inside it, sets the title and always hides the
 * text button.
 */
package com.ixvafen.zhishou.base;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvafen.zhishou.R;

/**
 * A fragment with the app's toolbar (ui_toolbar) when its layout includes one; the back arrow
 * closes the hosting activity.
 */
public abstract class ToolBarFragment<P extends BasePresenter> extends BaseFragment<P> {
    public AppBarLayout appBar;
    public Toolbar toolBar;
    public RelativeLayout rl_toolbar;
    public LinearLayout ll_search;
    public TextView tv_head;
    public ImageView iv_back;
    public ImageView iv_col;
    public TextView tv_edit;

    @Override
    protected void initAllMembersView(View view) {
        // Looked up in the fragment's own view; any id the layout lacks leaves its field null.
        appBar = view.findViewById(R.id.appBar);
        toolBar = view.findViewById(R.id.toolBar);
        rl_toolbar = view.findViewById(R.id.rl_toolbar);
        ll_search = view.findViewById(R.id.ll_search);
        tv_head = view.findViewById(R.id.tv_head);
        iv_back = view.findViewById(R.id.iv_back);
        iv_col = view.findViewById(R.id.iv_col);
        tv_edit = view.findViewById(R.id.tv_edit);
        // A layout without tv_head gets no toolbar handling, and subclasses such as
        // RecycleViewFragment continue after super either way.
        if (tv_head == null) {
            return;
        }
        tv_head.setText(provideTitle());
        tv_edit.setVisibility(View.GONE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole host activity rather than removing only this fragment.
                getActivity().finish();
            }
        });
    }
}
