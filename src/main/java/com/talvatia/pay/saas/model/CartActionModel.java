/*
 * Defines the cart and order actions shown as buttons, each with an icon, label, action id and
 * selected and enabled flags. All sixteen actions are built once, on the first call to
 * getAllCartActions, into a static map keyed by actionId, and getCartActionModel looks one up by
 * id. Callers share these same instances, so a change to selected or enable made through one
 * lookup is seen by every later lookup.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.R;

import java.util.HashMap;

public class CartActionModel extends BaseModel {
    public int icon;
    public String text;
    public String actionId;
    public boolean selected = false;
    public boolean enable = true;

    /**
     * Stays null until the first getAllCartActions call fills it.
     */
    private static HashMap<String, CartActionModel> allCartActions;

    public CartActionModel(int icon, String text, String actionId) {
        this.icon = icon;
        this.text = text;
        this.actionId = actionId;
    }

    /**
     * Repeated calls return the same map. Icons and labels may repeat across entries, but each
     * actionId must be unique, since put keeps only the last model for a key.
     */
    public static HashMap<String, CartActionModel> getAllCartActions() {
        if (allCartActions == null) {
            allCartActions = new HashMap<>(15);
            add(new CartActionModel(R.mipmap.action_lock_on, "锁定", "501112"));
            add(new CartActionModel(R.mipmap.order_action_dish_change_table, "转菜", "ca_2"));
            add(new CartActionModel(R.mipmap.order_action_product_notify, "催菜", "ca_1"));
            add(new CartActionModel(R.mipmap.order_action_product_cancel, "退菜", "501113"));
            add(new CartActionModel(R.mipmap.order_action_discount, "打折/赠菜", "501114"));
            add(new CartActionModel(R.mipmap.order_action_cancel_discount, "拆菜", "ca_12"));
            add(new CartActionModel(R.mipmap.order_action_cancel_discount, "取消优惠", "501115"));
            add(new CartActionModel(R.mipmap.order_action_print, "打印预结单", "501116"));
            add(new CartActionModel(R.mipmap.order_action_more, "更多", "ca_15"));
            add(new CartActionModel(R.mipmap.order_action_print_customer, "打印客单", "ca_3"));
            add(new CartActionModel(R.mipmap.order_action_change, "换桌", "ca_6"));
            add(new CartActionModel(R.mipmap.order_action_merge, "整单备注", "ca_11"));
            add(new CartActionModel(R.mipmap.order_action_change, "已上菜", "ca_13"));
            add(new CartActionModel(R.mipmap.order_action_merge, "合单", "ca_7"));
            add(new CartActionModel(R.mipmap.order_action_cancel, "撤单", "501111"));
            add(new CartActionModel(R.mipmap.order_action_product_add_noprint, "加菜不打单", "ca_10"));

        }
        return allCartActions;
    }

    /**
     * Relies on allCartActions already existing, so it is only called inside the initialisation
     * block above.
     */
    private static void add(CartActionModel model) {
        allCartActions.put(model.actionId, model);
    }

    /**
     * Returns null for an id that is not among the sixteen, for example "ca_4".
     */
    public static CartActionModel getCartActionModel(String id) {
        return getAllCartActions().get(id);
    }
}
