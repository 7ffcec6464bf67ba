/*
 * Tests DaPeiActivity's subject choice and the product list it leads to. The member's category
 * yields two subject rows; tv_edit toggles select-all and also follows rows ticked one by one, and
 * tv_next refuses an empty choice with a toast. With every subject chosen, the
 * SelectProduceActivity intent carries no shopId, while a single choice passes that subject's
 * shopId. Tapping a product adds it to member 1's cart and opens RechargeActivity.
 */
package com.ixvafen.zhishou;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixvafen.zhishou.activity.DaPeiActivity;
import com.ixvafen.zhishou.activity.RechargeActivity;
import com.ixvafen.zhishou.activity.SelectProduceActivity;
import com.ixvafen.zhishou.base.BaseApp;
import com.ixvafen.zhishou.stub.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.ixvafen.zhishou.RechargeActivityTest.click;
import static com.ixvafen.zhishou.RechargeActivityTest.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DaPeiActivityTest extends AppTest {
    @Test
    public void combinationPicksSubjectsThenAProductForTheCart() {
        BaseApp.getModel().setId("1");
        BaseApp.getModel().setTel("13800000001");
        final DaPeiActivity a = Robolectric.buildActivity(DaPeiActivity.class).setup().get();
        // Rows load asynchronously, so the test waits for both before reading them.
        waitFor(() -> a.adapter.mData.size() == 2); // the member's category: two subjects
        assertEquals("药学专业知识(一)", a.adapter.mData.get(0).name);
        assertEquals("全选", a.tv_edit.getText().toString());

        click(a.findViewById(R.id.tv_next));
        assertEquals("至少选择一个科目", ShadowToast.getTextOfLatestToast());

        // Select-all ticks every row and relabels the button; a second press unticks them all
        // again.
        click(a.tv_edit);
        assertEquals("取消全选", a.tv_edit.getText().toString());
        assertTrue(a.adapter.mData.get(0).isSelect && a.adapter.mData.get(1).isSelect);
        click(a.tv_edit);
        assertEquals("全选", a.tv_edit.getText().toString());

        // ticking every row one by one is "all selected" too
        RecyclerView list = a.recyclerView;
        // One ticked row of two leaves the label as 全选; the second tick completes the set and
        // flips it.
        tick(list, 0);
        assertEquals("全选", a.tv_edit.getText().toString());
        tick(list, 1);
        assertEquals("取消全选", a.tv_edit.getText().toString());
        click(a.findViewById(R.id.tv_next));
        // This intent is kept to build SelectProduceActivity below, so the products listed are
        // those for all the subjects.
        Intent all = shadowOf(a).getNextStartedActivity();
        assertEquals(SelectProduceActivity.class.getName(), all.getComponent().getClassName());
        assertNull(all.getStringExtra("shopId"));

        // Unticking row 0 leaves only row 1, whose shopId 102 is passed as text.
        tick(list, 0);
        click(a.findViewById(R.id.tv_next));
        assertEquals("102", shadowOf(a).getNextStartedActivity().getStringExtra("shopId"));

        // every product of the category's subjects; a tap puts it in the cart and opens the cart
        final SelectProduceActivity p = Robolectric.buildActivity(SelectProduceActivity.class, all).setup().get();
        waitFor(() -> p.adapter.mData.size() == 2);
        RecyclerView products = (RecyclerView) p.findViewById(R.id.recycle_view);
        // Measuring and laying out gives the list view holders; findViewHolderForAdapterPosition
        // finds none until the list has been laid out.
        products.measure(0, 0);
        products.layout(0, 0, 1000, 2000);
        products.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> shadowOf(p).peekNextStartedActivity() != null);
        assertEquals(RechargeActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
        // The stored shopId goes through Store.text so it compares as the string "2".
        assertEquals("2", Store.text(server.store.find("cars", "memberId", 1).get("shopId")));
    }
}
