/*
 * Decides whether an action id is allowed for a user by looking it up in the user's permission
 * menu list, and shows or hides views from that result. Any method called without a user falls
 * back to the logged-in user from LoginCtrl. Verification actions are delegated to
 * ActivityManager.
 */
package com.talvatia.pay.saas.permission;

import android.view.View;

import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.UserModel;

import java.util.List;

public class AppPermissionHelps {

    /**
     * 通用校验方法(推荐)
     */
    public static boolean actionCheckPermission(String actionId, UserModel userModel) {
        UserModel userModel1 = userModel;
        if (userModel1 == null) {
            userModel1 = LoginCtrl.getInstance().getUserModel();
        }
        // An empty list skips the check. Otherwise the result is true only when actionId is absent
        // from the list, and it also stays true if contains throws.
        List<String> permissionActions = userModel1.getPermissionMenuList();
        if (permissionActions.isEmpty()) {
            //返回数组为空的时候，跳过该验证
            return true;
        } else {
            boolean isDisable = true;
            try {
                isDisable = !permissionActions.contains(actionId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return isDisable;
        }
    }

    //根据权限判断按钮是否显示
    public static boolean actionCheckPermission(String actionId) {
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        List<String> permissionActions = userModel.getPermissionMenuList();
        if (permissionActions.isEmpty()) {
            //返回数组为空的时候，跳过该验证
            return true;
        } else {
            return !permissionActions.contains(actionId);
        }
    }

    public static void viewCheckPermission(View view, String actionId, UserModel user) {
        // A true result from the check makes the view visible, while false removes it from layout
        // with GONE.
        if (actionCheckPermission(actionId, user)) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void viewCheckPermission(View view, String actionId) {
        viewCheckPermission(view, actionId, LoginCtrl.getInstance().getUserModel());
    }

    /**
     * 判断是否有验证权限
     *
     * @param action
     * @return
     */
    public static boolean hasVerityAction(VerifyAction action) {

        return ActivityManager.getInstance().hasVerityAction(action);
    }

}
