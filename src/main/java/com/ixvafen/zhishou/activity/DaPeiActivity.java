package com.ixvafen.zhishou.activity;

/**
 * The cart's "搭配": the multi-select subject list of SelectKeMuNewActivity (whose binder serves
 * this class too), opened without extras, so it lists the member's current category.
 */
public class DaPeiActivity extends SelectKeMuNewActivity {
    /**
     * Only the title differs; the list and its binding are inherited.
     */
    @Override
    protected String provideTitle() {
        return "搭配";
    }
}
